/*
 * Runs when the interstitial ad closes. If saveOnExit is set, it requests a new ad, starts a media
 * scan of the saved file, and opens the creation view with that path as data. Otherwise it
 * finishes the overlay activity.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

import java.io.File;

class GlitterOverlayAdCloseListener extends AdListener {

    final GlitterOverlayActivity activity;

    GlitterOverlayAdCloseListener(GlitterOverlayActivity glitterOverlayActivity) {
        activity = glitterOverlayActivity;
    }

    @Override
    public void onAdClosed() {
        if (activity.saveOnExit) {
            // A fresh interstitial is requested before leaving the screen.
            activity.loadInterstitialAd();
            new MediaScanListener(activity, activity.getApplicationContext(), new File(activity.savedPath), "0");
            Intent intent = new Intent().setClass(activity, CreationViewActivity.class);
            // savedPath must hold the saved file's path here, because it is parsed as the result screen's
            // data URI.
            intent.setData(Uri.parse(activity.savedPath));
            activity.startActivity(intent);
            // The return skips finish(), so the overlay activity stays in the back stack beneath
            // the result screen.
            return;
        }
        activity.finish();
    }
}
