/*
 * Click handler that starts a view intent for a market details URI from the creation view
 * activity, like listeners A and B.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class VideoMakerMarketListenerC implements View.OnClickListener {

    final CreationViewActivity activity;

    VideoMakerMarketListenerC(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Start failures are caught and ignored, so the user sees no error when no app handles
            // the market URI.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.second")));
        } catch (Exception e) {
        }
    }
}
