package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks;

import android.view.View;

/**
 * Told the colour of a tapped TextStyleAdapter swatch.
 */
public interface OnStyleClickListener {
    void onStyleClick(View view, String colour);
}
