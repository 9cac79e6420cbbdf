/*
 * Video lifecycle callback for the creation view screen. Its only override, for video end, just
 * calls the base class, so it adds no behaviour.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import com.google.android.gms.ads.VideoController;

class CreationViewVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final CreationViewActivity activity;

    CreationViewVideoCallback(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
