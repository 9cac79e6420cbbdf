package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter;

import android.view.View;

/**
 * Told the asset path of a tapped GridAdapter effect thumbnail.
 */
public interface OverlayThumbShowCallback {
    void onThumbShow(View view, String path);
}
