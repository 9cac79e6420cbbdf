/*
 * Ad listener for the creation view screen. Its only override, for a failed load, does nothing, so
 * load failures pass silently.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import com.google.android.gms.ads.AdListener;

class CreationViewAdListener extends AdListener {

    final CreationViewActivity activity;

    CreationViewAdListener(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
