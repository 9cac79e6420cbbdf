/*
 * Click handler that opens the same store details page as the primary listener, through a view
 * intent started from the held activity.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CollageMarketSecondaryListener implements View.OnClickListener {

    final CreationViewActivity activity;

    CollageMarketSecondaryListener(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Any failure to start the activity, such as no app for the market scheme, is
            // swallowed, so the click does nothing.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.first")));
        } catch (Exception e) {
        }
    }
}
