/*
 * Click handler that asks the system to show a store details page through a market URI, started
 * from the activity given at construction.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CollageMarketPrimaryListener implements View.OnClickListener {

    final CreationViewActivity activity;

    CollageMarketPrimaryListener(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // If no installed app handles the market scheme, the exception is caught below and the
            // click does nothing visible.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.first")));
        } catch (Exception e) {
        }
    }
}
