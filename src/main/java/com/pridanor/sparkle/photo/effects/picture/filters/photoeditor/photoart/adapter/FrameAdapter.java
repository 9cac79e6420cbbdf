/*
 * Shows text colours as plain swatches and reports the tapped colour string to an optional
 * listener.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter;

import android.content.Context;
import android.view.View;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks.ItemAdapter;

/**
 * Colour swatches for the text colour; a tap reports the colour.
 */
public class FrameAdapter extends ItemAdapter {
    private OnFrameSelectedListener frameSelectedListener;

    public FrameAdapter(String[] colours, Context context) {
        // Size 0 makes ItemAdapter use 60 dp, and the default item binding paints each swatch with
        // Color.parseColor.
        super(colours, context, 0);
    }

    public void setOnFrameSelectedListener(OnFrameSelectedListener listener) {
        this.frameSelectedListener = listener;
    }

    @Override
    protected void onItemClick(View view, String colour) {
        // Until a listener is set, taps are ignored.
        if (this.frameSelectedListener != null) {
            this.frameSelectedListener.onFrameSelected(view, colour);
        }
    }
}
