/*
 * Click handler tied to one resolved share target captured at construction. A click passes that
 * target to the creation view activity's shareToTarget.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.pm.ResolveInfo;
import android.view.View;

class ShareTargetClickListenerB implements View.OnClickListener {
	
    private final ResolveInfo resolveInfo;
    final CreationViewActivity activity;
	
    ShareTargetClickListenerB(CreationViewActivity creationViewActivity, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        // The ResolveInfo is fixed per instance, so one listener serves one target.
        activity.shareToTarget(resolveInfo);
    }
}
