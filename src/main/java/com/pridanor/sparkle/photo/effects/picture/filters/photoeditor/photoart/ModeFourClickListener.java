/*
 * Switches the adjust slider to mode 4 and refreshes the title to match. editMode and panel
 * visibility stay as they are.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

/**
 * Tab 4 loads the slider with the current highlight value.
 */
class ModeFourClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  ModeFourClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View view) {
    activity.sliderMode = 4;
    activity.updateSliderValue(activity.highlightValue);
    activity.showAdjustTitle();
  }
}
