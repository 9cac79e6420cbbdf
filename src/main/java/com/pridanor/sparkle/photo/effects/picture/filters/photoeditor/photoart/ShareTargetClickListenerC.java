/*
 * Click handler holding one resolved share target from construction. A click forwards it to the
 * creation view activity's shareToTarget.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.pm.ResolveInfo;
import android.view.View;

class ShareTargetClickListenerC implements View.OnClickListener {
	
    private final ResolveInfo resolveInfo;
    final CreationViewActivity activity;
	
    ShareTargetClickListenerC(CreationViewActivity creationViewActivity, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        // The same ResolveInfo is forwarded on every click of this listener.
        activity.shareToTarget(resolveInfo);
    }
}
