package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart.ui.common.LayoutUtils;

import java.io.File;

/**
 * Saves the edited photo off the main thread. The outcome travels through activity.savedPath, not
 * through the task result.
 */
class SavePhotoTask extends AsyncTask<Void, Integer, String> {

    final GlitterOverlayActivity activity;

    SavePhotoTask(GlitterOverlayActivity glitterOverlayActivity) {
        this.activity = glitterOverlayActivity;
    }

    /**
     * Runs on the worker thread and always returns an empty string. showSaveResult reads savedPath
     * instead.
     */
    protected String savePhoto(Void[] voidArr) {
        try {
            LayoutUtils.baseBitmap = activity.gpuImageView.capture();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.savedPath = activity.saveCanvasToFile();
        return "";
    }

    @SuppressLint("ShowToast")
    protected void showSaveResult(String str) {
        activity.isSaving = false;
        // An empty savedPath counts as a failed save. savedPath must not be null here.
        if (activity.savedPath.equals("")) {
            Toast.makeText(activity, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        } else if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            new MediaScanListener(activity, activity.getApplicationContext(), new File(activity.savedPath), "0");
            activity.loadInterstitialAd();
            Intent intent = new Intent().setClass(activity, CreationViewActivity.class);
            intent.setData(Uri.parse(activity.savedPath));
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
