/*
 * Binds one ResolveInfo to a view, so one listener is made per share target. Each instance keeps
 * its target and hands it to the activity's shareToTarget when clicked.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.pm.ResolveInfo;
import android.view.View;

class ResolveInfoClickListener implements View.OnClickListener {
  final CreationViewActivity activity;
  private final ResolveInfo resolveInfo;

  ResolveInfoClickListener(CreationViewActivity creationViewActivity, ResolveInfo resolveInfo) {
    this.activity = creationViewActivity;
    this.resolveInfo = resolveInfo;
  }

  @Override
  public void onClick(View v) {
    activity.shareToTarget(resolveInfo);
  }
}
