package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter.OverlayThumbShowCallback;
import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.bitmap.util.BitmapLoader;

/**
 * Square effect thumbnails as high as the list; a tap reports the thumbnail's asset path.
 */
public class GridAdapter extends ItemAdapter {
    private OverlayThumbShowCallback thumbShowListener;

    public GridAdapter(String[] assetPaths, Context context, int height) {
        super(assetPaths, context, height);
    }

    public void setThumbShowListener(OverlayThumbShowCallback listener) {
        this.thumbShowListener = listener;
    }

    @Override
    protected View createItemView() {
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    protected void bindItem(View view, String path) {
        ((ImageView) view).setImageBitmap(
                BitmapLoader.loadSampled(this.context, new int[]{this.itemSize, this.itemSize}, path));
    }

    @Override
    protected void onItemClick(View view, String path) {
        if (this.thumbShowListener != null) {
            this.thumbShowListener.onThumbShow(view, path);
        }
    }
}
