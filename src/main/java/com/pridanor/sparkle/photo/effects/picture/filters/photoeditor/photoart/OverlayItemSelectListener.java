/*
 * Routes a picked overlay item to the activity by matching substrings in its name. This happens
 * only while the text, blur and change panels are all hidden.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter.OverlayItemClickCallback;

class OverlayItemSelectListener implements OverlayItemClickCallback {

    final GlitterOverlayActivity activity;

    OverlayItemSelectListener(GlitterOverlayActivity glitterOverlayActivity) {
        activity = glitterOverlayActivity;
    }

    @Override
    public void onItemSelected(View view, String str) {
        // If any one of the three panels is visible, the selection is ignored entirely.
        if (activity.textLayout.getVisibility() == View.GONE && activity.blurLayout.getVisibility() == View.GONE && activity.changeLayout.getVisibility() == View.GONE) {
            // The checks run in order and the first match wins, so a name holding both
            // thumb_photoframe_ and sticker_ becomes a frame. A name matching none of the four
            // substrings is dropped.
            if (str.contains("thumb_photoframe_")) {
                activity.setFrameImage(str);
            } else if (str.contains("sticker_")) {
                activity.addThumbSticker(str);
            } else if (str.contains("text_")) {
                activity.addLargeThumbSticker(str);
            } else if (str.contains("snap_")) {
                activity.addPathSticker(str);
            }
        }
    }
}
