/*
 * Applies a thumbnail picked from the list. It acts only when the text, blur and change panels are
 * all hidden and the name contains thumb_show_, storing the name as the current file path before
 * reapplying the filters.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter.OverlayThumbShowCallback;

class OverlayThumbShowListener implements OverlayThumbShowCallback {

    final GlitterOverlayActivity activity;

    OverlayThumbShowListener(GlitterOverlayActivity glitterOverlayActivity) {
        activity = glitterOverlayActivity;
    }

    @Override
    public void onThumbShow(View view, String str) {
        if (activity.textLayout.getVisibility() == View.GONE && activity.blurLayout.getVisibility() == View.GONE && activity.changeLayout.getVisibility() == View.GONE && str.contains("thumb_show_")) {
            // The path is stored before applyFilters runs, so that call sees the new value.
            activity.currentFilePath = str;
            activity.applyFilters();
        }
    }
}
