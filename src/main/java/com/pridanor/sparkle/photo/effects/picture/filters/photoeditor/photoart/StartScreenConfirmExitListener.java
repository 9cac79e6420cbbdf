/*
 * Dialog button handler that finishes the start screen activity, ending that screen. Any exception
 * raised by finish is caught and ignored.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class StartScreenConfirmExitListener implements DialogInterface.OnClickListener {

    final StartScreenActivity activity;

    StartScreenConfirmExitListener(StartScreenActivity startScreenActivity) {
        activity = startScreenActivity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // The button index is not checked; any button wired to this listener closes the
            // screen.
            activity.finish();
        } catch (Exception e) {
        }
    }
}
