/*
 * On click, titles the screen with the frames string and has the activity load its photo frames.
 * sliderMode and editMode are left unchanged.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class FramesTabClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  FramesTabClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View v) {
    activity.titleView.setText(activity.getResources().getString(R.string.frames));
    activity.loadPhotoFrames();
  }
}
