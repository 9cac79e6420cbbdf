/*
 * Switches the adjust slider to mode 2, loads it with brightnessValue and refreshes the title. The
 * four Mode listeners differ only in mode number and value.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class ModeTwoClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  ModeTwoClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View view) {
    activity.sliderMode = 2;
    activity.updateSliderValue(activity.brightnessValue);
    activity.showAdjustTitle();
  }
}
