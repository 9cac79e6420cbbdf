/*
 * Replaces the text input with a horizontal list of the activity's textColors. It hides the input
 * and the keyboard and sets up a fresh FrameAdapter on each click. Picks go through a
 * FrameSelectListener that applies the chosen colour.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.adapter.FrameAdapter;

class ShowFramesClickListener implements View.OnClickListener {
  final GlitterOverlayActivity activity;

  ShowFramesClickListener(GlitterOverlayActivity glitterOverlayActivity) {
    this.activity = glitterOverlayActivity;
  }

  @Override
  public void onClick(View view) {
    activity.textList.setVisibility(View.VISIBLE);
    activity.textInput.setVisibility(View.GONE);
    activity.hideKeyboard();
    LinearLayoutManager horizontalLayoutManager
        = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
    activity.textList.setLayoutManager(horizontalLayoutManager);
    FrameAdapter frameitemAdapter = new FrameAdapter(activity.textColors, activity);
    activity.textList.setAdapter(frameitemAdapter);
    // A new adapter, with a new listener, is built on every click and replaces the previous one in
    // textList.
    frameitemAdapter.setOnFrameSelectedListener(new FrameSelectListener(this));
  }
}
