/*
 * Switches the adjust slider to mode 1, loads it with contrastValue and refreshes the title.
 * editMode and the panels stay unchanged.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class ModeOneClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  ModeOneClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View view) {
    activity.sliderMode = 1;
    activity.updateSliderValue(activity.contrastValue);
    activity.showAdjustTitle();
  }
}
