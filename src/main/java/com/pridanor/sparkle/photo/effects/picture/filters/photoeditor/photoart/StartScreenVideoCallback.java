/*
 * Video lifecycle callback for the start screen. Its only override, for video end, just calls the
 * base class, so it adds no behaviour.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import com.google.android.gms.ads.VideoController;

class StartScreenVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final StartScreenActivity activity;

    StartScreenVideoCallback(StartScreenActivity startScreenActivity) {
        activity = startScreenActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
