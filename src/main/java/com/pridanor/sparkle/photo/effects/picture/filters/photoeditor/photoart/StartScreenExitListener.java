/*
 * Dialog button handler that finishes the start screen activity. Exceptions from finish are caught
 * and dropped.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class StartScreenExitListener implements DialogInterface.OnClickListener {

    final StartScreenActivity activity;

    StartScreenExitListener(StartScreenActivity startScreenActivity) {
        activity = startScreenActivity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // This runs for any button index, so every button wired here exits the screen.
            activity.finish();
        } catch (Exception e) {
        }
    }
}
