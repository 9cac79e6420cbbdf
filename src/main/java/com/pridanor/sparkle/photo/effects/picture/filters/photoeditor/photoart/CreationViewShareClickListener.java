package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

class CreationViewShareClickListener implements View.OnClickListener {

    final CreationViewActivity activity;

    CreationViewShareClickListener(CreationViewActivity creationViewActivity) {
        activity = creationViewActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Shares the file at imagePath through the URI from getShareUri. Any Exception in the
            // whole sequence is logged.
            Uri shareUri = CreationViewActivity.getShareUri(activity.getApplicationContext(), new File(activity.imagePath));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", shareUri);
            Intent createChooser = Intent.createChooser(intent, "Share");
            // The chooser starts in its own task.
            createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(createChooser);
        } catch (Exception e) {
            Log.e("Photos to Collage", "Share failed", e);
        }
    }
}
