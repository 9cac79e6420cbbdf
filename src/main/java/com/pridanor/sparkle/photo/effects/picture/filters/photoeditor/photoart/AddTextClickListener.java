/*
 * Switches the overlay activity into text entry (editMode 1) on click. It resets the typed and
 * preview text, sets the align icon to centre with tag 1 and the circle icon with tag 0, and
 * removes the shadow. It then blocks the other controls, applies white in the default font, shows
 * the soft keyboard and swaps the menu icon to done.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class AddTextClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  AddTextClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(final View v) {
    activity.editMode = 1;
    activity.titleView.setText(activity.getResources().getString(R.string.addtext));
    activity.textLayout.setVisibility(View.VISIBLE);
    activity.textList.setVisibility(View.GONE);
    activity.textInput.setVisibility(View.VISIBLE);
    // Focus must come first, since showSoftInput opens the keyboard for the view that holds input
    // focus.
    activity.textInput.requestFocus();
    activity.autofitText.setText("");
    activity.textInput.setText("");
    activity.alignIcon.setTag(1);
    activity.alignIcon.setImageResource(R.drawable.iccentertextalignment);
    activity.circleIcon.setTag(0);
    activity.circleIcon.setImageResource(
        R.drawable.iccircle);
    // A radius of 0 removes any shadow layer left from an earlier edit.
    activity.autofitText.setShadowLayer(0, 0, 0,
        Color.WHITE);
    activity.setControlsClickable(false);

    activity.applyTextStyle("#ffffff",
        com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.LayoutUtils.fontAssetPath, "");
    InputMethodManager imm = (InputMethodManager)
        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(activity.textInput, InputMethodManager.SHOW_IMPLICIT);
    activity.cropMenuItem.setIcon(activity.doneIcon);
  }
}
