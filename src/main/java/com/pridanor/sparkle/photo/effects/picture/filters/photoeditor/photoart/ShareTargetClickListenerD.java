/*
 * Click handler holding one resolved share target from construction. A click forwards that target
 * to the creation view activity's shareToTarget.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.pm.ResolveInfo;
import android.view.View;

class ShareTargetClickListenerD implements View.OnClickListener {
	
    private final ResolveInfo resolveInfo;
    final CreationViewActivity activity;
	
    ShareTargetClickListenerD(CreationViewActivity creationViewActivity, ResolveInfo resolveInfo){
        this.resolveInfo = resolveInfo;
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        // Each click reuses the ResolveInfo stored at construction.
        activity.shareToTarget(resolveInfo);
    }
}
