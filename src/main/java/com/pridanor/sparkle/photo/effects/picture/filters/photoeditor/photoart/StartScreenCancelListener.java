/*
 * Dialog button handler for the start screen that cancels the dialog it belongs to, whichever
 * button index is reported.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.DialogInterface;

class StartScreenCancelListener implements DialogInterface.OnClickListener {

    final StartScreenActivity activity;

    StartScreenCancelListener(StartScreenActivity startScreenActivity) {
        activity = startScreenActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Cancelling, rather than dismissing, also triggers any cancel listener set on the dialog.
        dialogInterface.cancel();
    }
}
