/*
 * Receives colour picks from the frame adapter and passes each one as the first argument of
 * applyTextStyle, with the other two left empty. It reaches the activity through the parent
 * ShowFramesClickListener.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter.OnFrameSelectedListener;

class FrameSelectListener implements OnFrameSelectedListener {
  final ShowFramesClickListener parent;

  FrameSelectListener(ShowFramesClickListener showFramesClickListener) {
    this.parent = showFramesClickListener;
  }

  @Override
  public void onFrameSelected(View view, String colour) {
    parent.activity.applyTextStyle(colour, "", "");
  }
}
