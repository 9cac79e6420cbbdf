package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter;

import android.view.View;

/**
 * Told the asset path of a tapped AssetThumbAdapter thumbnail.
 */
public interface OverlayItemClickCallback {
    void onItemSelected(View view, String path);
}
