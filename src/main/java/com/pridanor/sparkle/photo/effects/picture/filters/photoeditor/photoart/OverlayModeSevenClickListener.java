package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class OverlayModeSevenClickListener implements View.OnClickListener {

    final GlitterOverlayActivity activity;

    OverlayModeSevenClickListener(GlitterOverlayActivity glitterOverlayActivity) {
        activity = glitterOverlayActivity;
    }

    @Override
    public void onClick(View view) {
        // overlayMode changes before applyOverlayMode is called. Keep 7 paired with overlaySeven.
        activity.overlayMode = 7;
        activity.applyOverlayMode(activity.overlaySeven);
        activity.showAdjustTitle();
    }
}
