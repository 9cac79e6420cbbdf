package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class OverlayModeSixClickListener implements View.OnClickListener {

    final GlitterOverlayActivity activity;

    OverlayModeSixClickListener(GlitterOverlayActivity glitterOverlayActivity) {
        activity = glitterOverlayActivity;
    }

    @Override
    public void onClick(View view) {
        // The mode number is stored first, then applied. Keep 6 paired with temperatureValue.
        activity.sliderMode = 6;
        activity.updateSliderValue(activity.temperatureValue);
        activity.showAdjustTitle();
    }
}
