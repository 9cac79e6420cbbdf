/*
 * Forwards each click straight to the activity's cycleTextAlign and keeps no state of its own; the
 * activity decides the next alignment.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class FirstSectionClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  FirstSectionClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View v) {
    activity.cycleTextAlign();
  }
}
