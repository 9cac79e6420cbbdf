/*
 * Builds the grid adapter for frameList once that list has been laid out, because the adapter
 * needs the list's measured height. It then attaches the adapter and calls setTextAdapterListener.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.callbacks.GridAdapter;

class OverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final GlitterOverlayActivity activity;

  OverlayLayoutListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onGlobalLayout() {
    // only the first layout pass is needed, so stop listening
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // This method exists only from API 16 (JELLY_BEAN); the else branch uses the older name for
      // earlier versions.
      activity.frameList.getViewTreeObserver().
          removeOnGlobalLayoutListener(this);
    } else {
      activity.frameList.getViewTreeObserver().
          removeGlobalOnLayoutListener(this);
    }
    activity.effectAdapter = new GridAdapter(activity.assetList, activity,
        activity.frameList.getHeight());
    activity.frameList.setAdapter(activity.effectAdapter);
    activity.setTextAdapterListener();
  }
}
