/*
 * Click handler that switches the adjustment slider to mode 7, loads it with the stored vignette
 * value, and shows the adjust title.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class OverlayModeSevenClickListener implements View.OnClickListener {

    final GlitterOverlayActivity activity;

    OverlayModeSevenClickListener(GlitterOverlayActivity glitterOverlayActivity) {
        activity = glitterOverlayActivity;
    }

    @Override
    public void onClick(View view) {
        // sliderMode changes before updateSliderValue is called. Keep 7 paired with vignetteValue.
        activity.sliderMode = 7;
        activity.updateSliderValue(activity.vignetteValue);
        // The title is refreshed after the mode and value have changed.
        activity.showAdjustTitle();
    }
}
