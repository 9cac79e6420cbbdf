/*
 * Enters blur mode (editMode 2) on click. It lays blurImage exactly over canvasLayout, shows
 * editBitmap in it, blocks the other controls and swaps the menu icon to done.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;
import android.widget.RelativeLayout;

class BlurPhotoClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  BlurPhotoClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View v) {
    activity.editMode = 2;
    activity.titleView.setText(activity.getResources().getString(R.string.blurphoto));
    RelativeLayout.LayoutParams layoutParam
        = new RelativeLayout.LayoutParams(activity.canvasLayout.getWidth(),
        activity.canvasLayout.getHeight());
    // The size and offsets are read at click time, so canvasLayout must already be laid out;
    // before that its width and height are 0.
    layoutParam.setMargins(com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.LayoutUtils.getOffsetX(activity.canvasLayout),
        com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.LayoutUtils.getOffsetY(activity.canvasLayout),
        0, 0);
    activity.blurImage.setLayoutParams(layoutParam);
    activity.blurLayout.setVisibility(View.VISIBLE);
    activity.blurImage.setVisibility(View.VISIBLE);
    activity.blurImage.setImageBitmap(activity.editBitmap);
    activity.setControlsClickable(false);
    activity.cropMenuItem.setIcon(activity.doneIcon);
  }
}
