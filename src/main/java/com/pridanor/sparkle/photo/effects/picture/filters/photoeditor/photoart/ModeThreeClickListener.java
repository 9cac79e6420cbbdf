package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

/**
 * Tab 3 loads the slider with the current saturation value.
 */
class ModeThreeClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  ModeThreeClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View view) {
    activity.activeTab = 3;
    GlitterOverlayActivity.access$3400(activity, activity.saturationValue);
    activity.showAdjustTitle();
  }
}
