/*
 * On click, enters edit mode 3 with the slider on mode 1 preset to contrastValue, as
 * ModeOneClickListener does. It then shows the change and slider panels, swaps the menu icon to
 * done and blocks the other controls.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.view.View;

class FrameModeClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  FrameModeClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View v) {
    activity.editMode = 3;
    activity.sliderMode = 1;
    activity.updateSliderValue(activity.contrastValue);
    activity.showAdjustTitle();
    activity.changeLayout.setVisibility(View.VISIBLE);
    activity.sliderLayout.setVisibility(View.VISIBLE);
    activity.cropMenuItem.setIcon(activity.doneIcon);
    activity.setControlsClickable(false);
  }
}
