/*
 * On click, titles the screen with the captions string and has the activity load the text assets.
 * sliderMode is left as it was.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class CaptionsTabClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  CaptionsTabClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View v) {
    activity.titleView.setText(activity.getResources().getString(R.string.captions));
    activity.loadTextAssets();
  }
}
