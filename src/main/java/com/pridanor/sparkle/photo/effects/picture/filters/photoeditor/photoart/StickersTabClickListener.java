package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

/**
 * Sets the stickers title and loads sticker assets.
 */
class StickersTabClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  StickersTabClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View v) {
    activity.titleView.setText(activity.getResources().getString(R.string.stickers));
    activity.loadStickerAssets();
  }
}
