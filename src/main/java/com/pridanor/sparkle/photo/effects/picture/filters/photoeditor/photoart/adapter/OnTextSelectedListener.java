package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter;

import android.view.View;

/**
 * Told the font path of a tapped FontAdapter item.
 */
public interface OnTextSelectedListener {
    void onTextSelected(View view, String path);
}
