package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks;

import android.content.Context;
import android.view.View;

/**
 * Colour swatches as high as the list, for recolouring a sticker; a tap reports the colour.
 */
public class TextStyleAdapter extends ItemAdapter {
    private OnStyleClickListener styleClickListener;

    public TextStyleAdapter(String[] colours, Context context, int height) {
        super(colours, context, height);
    }

    public void setStyleClickListener(OnStyleClickListener listener) {
        this.styleClickListener = listener;
    }

    @Override
    protected void onItemClick(View view, String colour) {
        if (this.styleClickListener != null) {
            this.styleClickListener.onStyleClick(view, colour);
        }
    }
}
