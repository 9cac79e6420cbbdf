/*
 * Click handler that switches the adjustment slider to mode 5, loads it with the stored shadow
 * value, and shows the adjust title.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class OverlayModeFiveClickListener implements View.OnClickListener {

    final GlitterOverlayActivity activity;

    OverlayModeFiveClickListener(GlitterOverlayActivity glitterOverlayActivity) {
        activity = glitterOverlayActivity;
    }

    @Override
    public void onClick(View view) {
        // sliderMode is set before updateSliderValue runs. Keep 5 paired with shadowValue.
        activity.sliderMode = 5;
        activity.updateSliderValue(activity.shadowValue);
        // The title is refreshed only after the mode and value are in place.
        activity.showAdjustTitle();
    }
}
