/*
 * Dialog button handler for the start screen that cancels its dialog and leaves the activity
 * running.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.DialogInterface;

class StartScreenDismissListener implements DialogInterface.OnClickListener {

    final StartScreenActivity activity;

    StartScreenDismissListener(StartScreenActivity startScreenActivity) {
        activity = startScreenActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Cancel also fires any cancel listener set on the dialog.
        dialogInterface.cancel();
    }
}
