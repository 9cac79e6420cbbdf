package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class OverlayModeFiveClickListener implements View.OnClickListener {

    final GlitterOverlayActivity activity;

    OverlayModeFiveClickListener(GlitterOverlayActivity glitterOverlayActivity) {
        activity = glitterOverlayActivity;
    }

    @Override
    public void onClick(View view) {
        // overlayMode is set before applyOverlayMode runs. Keep 5 paired with overlayFive.
        activity.overlayMode = 5;
        activity.applyOverlayMode(activity.overlayFive);
        activity.showAdjustTitle();
    }
}
