/*
 * Receives a text-style pick and passes its asset path as the second argument of applyTextStyle,
 * with the other two left empty. AddTextClickListener fills that same slot with
 * LayoutUtils.fontAssetPath.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter.OnTextSelectedListener;

class OverlayTextSelectListener implements OnTextSelectedListener {
  final GlitterOverlayActivity activity;

  OverlayTextSelectListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onTextSelected(View view, String path) {
    activity.applyTextStyle("", path, "");
  }
}
