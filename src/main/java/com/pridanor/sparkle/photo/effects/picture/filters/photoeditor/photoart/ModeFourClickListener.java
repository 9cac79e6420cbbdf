package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

/**
 * Tab 4 loads the slider with the current blend value.
 */
class ModeFourClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  ModeFourClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View view) {
    activity.activeTab = 4;
    GlitterOverlayActivity.access$3400(activity, activity.blendValue);
    activity.showAdjustTitle();
  }
}
