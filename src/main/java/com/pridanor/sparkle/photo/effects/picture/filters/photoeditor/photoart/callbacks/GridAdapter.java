/*
 * Asset thumbnails whose square side is the given height; a tap goes to the thumb-show listener
 * instead of the parent's item listener.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks;

import android.content.Context;
import android.view.View;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter.OverlayThumbShowCallback;

/**
 * Square effect thumbnails as high as the list; a tap reports the thumbnail's asset path.
 */
public class GridAdapter extends AssetThumbAdapter {
    private OverlayThumbShowCallback thumbShowListener;

    public GridAdapter(String[] assetPaths, Context context, int height) {
        // The height becomes the item size, so a 90 px list gets 90 by 90 thumbnails; a height of
        // 0 or less falls back to 60 dp.
        super(assetPaths, context, height);
    }

    public void setThumbShowListener(OverlayThumbShowCallback listener) {
        this.thumbShowListener = listener;
    }

    /**
     * This override replaces the parent's tap handling, so a listener set with
     * setItemSelectListener is never called for this adapter.
     */
    @Override
    protected void onItemClick(View view, String path) {
        if (this.thumbShowListener != null) {
            this.thumbShowListener.onThumbShow(view, path);
        }
    }
}
