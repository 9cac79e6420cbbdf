package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter;

import android.view.View;

/**
 * Told the colour of a tapped FrameAdapter swatch.
 */
public interface OnFrameSelectedListener {
    void onFrameSelected(View view, String colour);
}
