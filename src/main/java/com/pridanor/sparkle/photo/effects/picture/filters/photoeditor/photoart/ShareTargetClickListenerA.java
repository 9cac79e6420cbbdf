/*
 * Click handler tied to one resolved share target captured at construction. A click hands that
 * target to the creation view activity's shareToTarget.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.pm.ResolveInfo;
import android.view.View;

class ShareTargetClickListenerA implements View.OnClickListener {
	
    private final ResolveInfo resolveInfo;
    final CreationViewActivity activity;
	
    ShareTargetClickListenerA(CreationViewActivity creationViewActivity, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        // Each instance always passes the same ResolveInfo it was built with.
        activity.shareToTarget(resolveInfo);
    }
}
