/*
 * Sets slider mode 3 and then calls showAdjustTitle; because of this order, the title is refreshed
 * after sliderMode has already changed.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

/**
 * Tab 3 loads the slider with the current sharpen value.
 */
class ModeThreeClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  ModeThreeClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View view) {
    activity.sliderMode = 3;
    activity.updateSliderValue(activity.sharpenValue);
    activity.showAdjustTitle();
  }
}
