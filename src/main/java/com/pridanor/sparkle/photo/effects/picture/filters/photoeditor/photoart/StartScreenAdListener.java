/*
 * Ad listener for the start screen. Its only override, for a failed load, does nothing, so load
 * failures pass silently.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import com.google.android.gms.ads.AdListener;

class StartScreenAdListener extends AdListener {

    final StartScreenActivity activity;

    StartScreenAdListener(StartScreenActivity startScreenActivity) {
        activity = startScreenActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
