/*
 * Click handler bound to one resolved share target given at construction. A click hands it to the
 * creation view activity's shareToTarget.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.pm.ResolveInfo;
import android.view.View;

class ShareTargetClickListenerE implements View.OnClickListener {
	
    private final ResolveInfo resolveInfo;
    final CreationViewActivity activity;
	
    ShareTargetClickListenerE(CreationViewActivity creationViewActivity, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        // The target never changes after construction, since the field is final.
        activity.shareToTarget(resolveInfo);
    }
}
