/*
 * Click handler bound to one resolved share target given at construction. A click passes it to the
 * creation view activity's shareToTarget.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.pm.ResolveInfo;
import android.view.View;

class ShareTargetClickListenerF implements View.OnClickListener {
	
    private final ResolveInfo resolveInfo;
    final CreationViewActivity activity;
	
    ShareTargetClickListenerF(CreationViewActivity creationViewActivity, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        // Every click forwards the same final ResolveInfo.
        activity.shareToTarget(resolveInfo);
    }
}
