package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.LayoutUtils;

import java.io.File;

/**
 * Saves the edited photo off the main thread. The outcome travels through activity.lastText, not
 * through the task result.
 */
class SavePhotoTask extends AsyncTask<Void, Integer, String> {

    final GlitterOverlayActivity activity;

    SavePhotoTask(GlitterOverlayActivity glitterOverlayActivity) {
        this.activity = glitterOverlayActivity;
    }

    /**
     * Runs on the worker thread and always returns an empty string. showSaveResult reads lastText
     * instead.
     */
    protected String savePhoto(Void[] voidArr) {
        try {
            LayoutUtils.baseBitmap = activity.gpuImageView.capture();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            // saveCanvasToFile() declares no InterruptedException; this keeps the handler valid
            if (false) {
                throw (InterruptedException) null;
            }
            activity.lastText = activity.saveCanvasToFile();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        return "";
    }

    @SuppressLint({"ShowToast", "UseValueOf"})
    protected void showSaveResult(String str) {
        activity.isSaving = false;
        // An empty lastText counts as a failed save. lastText must not be null here.
        if (activity.lastText.equals("")) {
            Toast.makeText(activity, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        } else if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            // The last argument is "0".
            new MediaScanListener(activity, activity.getApplicationContext(), new File(activity.lastText), new Integer(0).toString());
            activity.loadInterstitialAd();
            Intent intent = new Intent().setClass(activity, CreationViewActivity.class);
            intent.setData(Uri.parse(activity.lastText));
            activity.startActivity(intent);
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        return savePhoto(voids);
    }

    @Override
    protected void onPostExecute(String result) {
        showSaveResult(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the worker starts, so overlayBitmap is set before
        // savePhoto runs.
        activity.isSaving = true;
        LayoutUtils.overlayBitmap = activity.captureCanvas();
    }
}
