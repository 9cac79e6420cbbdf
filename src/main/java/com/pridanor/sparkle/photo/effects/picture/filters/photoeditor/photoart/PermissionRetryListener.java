/*
 * Dialog button handler that repeats the runtime permission request for the permission and request
 * code it was built with, on behalf of the given activity.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRetryListener implements DialogInterface.OnClickListener {

    final PermissionActivity activity;
    private final String permission;
    private final int requestCode;

    PermissionRetryListener(PermissionActivity permissionActivity, String permission, int requestCode) {
        activity = permissionActivity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so whichever button this is attached to retries the
        // request.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
