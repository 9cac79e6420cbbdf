/*
 * Handles every motion event on its view the same way, whether down, move or up, without checking
 * the action.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Records the touch point and blends the mask around it.
 */
class TouchPositionListener implements View.OnTouchListener {
  final GlitterOverlayActivity activity;

  TouchPositionListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @SuppressLint ("ClickableViewAccessibility")
  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    // The cast truncates toward zero, so x = 12.7 is stored as 12.
    activity.touchX = (int) event.getX();
    activity.touchY = (int) event.getY();
    activity.blendMaskAtTouch();
    // Returning true consumes the down event, which keeps the move and up events coming to this
    // listener.
    return true;
  }
}
