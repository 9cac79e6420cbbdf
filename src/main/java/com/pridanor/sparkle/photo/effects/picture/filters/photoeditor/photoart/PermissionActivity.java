/*
 * Base activity for runtime permission requests. It either asks directly, or first shows a
 * rationale dialog whose OK button retries the request. The last dialog shown is kept so onStop
 * can dismiss it.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class PermissionActivity extends AppCompatActivity {

    private AlertDialog dialog;

    /**
     * The rationale is shown only when the platform reports it should, typically after an earlier
     * denial. Either path ends in the activity's permission result callback.
     */
    protected void requestPermission(String permission, String rationale, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // Cancel gets a null listener, so pressing it only closes the dialog.
            showDialog(getString(R.string.permission_title_rationale), rationale, new PermissionRetryListener(this , permission, requestCode), getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    protected void showDialog(String title, String message, DialogInterface.OnClickListener okListener, String okButtonlabel, DialogInterface.OnClickListener cancelListener, String cancelButtonLabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okButtonlabel, okListener);
        builder.setNegativeButton(cancelButtonLabel, cancelListener);
        // Only the latest dialog is tracked; an earlier one still showing is replaced in this
        // field.
        dialog = builder.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the dialog from staying attached once the activity is no longer
        // visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
