/*
 * On click, sets the effects title and asks the activity to load its photo effects. sliderMode is
 * changed before loading, so loadPhotoEffects already sees 0.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

/**
 * Resets sliderMode to 0, unlike the frames, stickers and captions tabs.
 */
class EffectsTabClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  EffectsTabClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View v) {
    activity.sliderMode = 0;
    activity.titleView.setText(activity.getResources().getString(R.string.effects));
    activity.loadPhotoEffects();
  }
}
