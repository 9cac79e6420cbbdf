/*
 * Forwards each click to the activity's toggleTextCircle. The listener keeps no state of its own,
 * so one instance can serve any number of clicks.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class SecondSectionClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  SecondSectionClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View v) {
    activity.toggleTextCircle();
  }
}
