/*
 * Shows asset images as square thumbnails, decoded to fit the item size, and reports the tapped
 * asset path to an optional listener.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter.OverlayItemClickCallback;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util.BitmapLoader;

/**
 * Thumbnails of asset images (frames, stickers, captions); a tap reports the asset path.
 */
public class AssetThumbAdapter extends ItemAdapter {
    private OverlayItemClickCallback itemSelectListener;

    public AssetThumbAdapter(String[] assetPaths, Context context) {
        // Size 0 makes ItemAdapter use its 60 dp default.
        this(assetPaths, context, 0);
    }

    /**
     * Lets subclasses pass their own item size, such as the list's height.
     */
    protected AssetThumbAdapter(String[] assetPaths, Context context, int itemSize) {
        super(assetPaths, context, itemSize);
    }

    public void setItemSelectListener(OverlayItemClickCallback listener) {
        this.itemSelectListener = listener;
    }

    @Override
    protected View createItemView() {
        ImageView imageView = new ImageView(this.context);
        // FIT_CENTER keeps each image's aspect ratio inside the square item.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    protected void bindItem(View view, String path) {
        ((ImageView) view).setImageBitmap(
                BitmapLoader.loadSampled(this.context, new int[]{this.itemSize, this.itemSize}, path));
    }

    @Override
    protected void onItemClick(View view, String path) {
        // Until a listener is set, taps are ignored.
        if (this.itemSelectListener != null) {
            this.itemSelectListener.onItemSelected(view, path);
        }
    }
}
