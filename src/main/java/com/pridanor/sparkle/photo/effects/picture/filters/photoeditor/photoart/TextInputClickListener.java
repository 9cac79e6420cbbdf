/*
 * Undoes the switch made by ShowFramesClickListener: it hides the colour list, shows the text
 * input, focuses it and opens the soft keyboard on it.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TextInputClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  TextInputClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(View v) {
    activity.textList.setVisibility(View.GONE);
    activity.textInput.setVisibility(View.VISIBLE);
    // Focus has to come before showSoftInput, which opens the keyboard for the view that holds
    // input focus.
    activity.textInput.requestFocus();
    InputMethodManager imm = (InputMethodManager)
        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(activity.textInput, InputMethodManager.SHOW_IMPLICIT);
  }
}
