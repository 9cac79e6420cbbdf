/*
 * Lets the user pick a photo from the gallery or take one with the camera, using EasyImage. The
 * picked result comes back through onActivityResult to a callback, and handlePickedImages opens
 * the editor with the first file as intent data. A native ad is loaded on start and released in
 * onDestroy if one was stored. Back goes to the exit screen when a connected network is available,
 * and otherwise shows a confirm dialog.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Launcher screen: picks a photo from the gallery or the camera and opens the editor on it.
 */
public class StartScreenActivity extends PermissionActivity {
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        // The 0 passed to both EasyImage calls is the type value they hand back with the result.
        findViewById(R.id.btn_gallery).setOnClickListener(view -> EasyImage.openGallery(this, 0));
        findViewById(R.id.btn_camera).setOnClickListener(view -> EasyImage.openCamera(this, 0));
        new AdLoader.Builder(this, getString(R.string.native_ad_id))
                .forUnifiedNativeAd(new StartScreenNativeAdListener(this))
                .withAdListener(new StartScreenAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then EasyImage reads the result and reports picked files or errors to
        // the callback.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new StartScreenImagePickerCallback(this));
    }

    /**
     * Opens the editor on the first picked file; an empty list opens nothing.
     */
    void handlePickedImages(List list) {
        if (!list.isEmpty()) {
            // Only the first file is used; it is passed as a file URI in the intent data.
            startActivity(new Intent(this, GlitterOverlayActivity.class).setData(Uri.fromFile((File) list.get(0))));
        }
    }

    void bindNativeAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        unifiedNativeAd.getVideoController().setVideoLifecycleCallbacks(new StartScreenVideoCallback(this));
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Online, Back goes to the exit screen; offline, it asks before leaving.
     */
    @Override
    public void onBackPressed() {
        // True only when there is an active network that reports itself connected.
        if (NetworkHelper.isOnline(getApplicationContext())) {
            startActivity(new Intent(this, ExitActivity.class));
            // Finishing here means Back from the exit screen does not return to this screen.
            finish();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.exit_title)
                    .setMessage(R.string.exit_message)
                    .setPositiveButton(R.string.label_exit, new StartScreenExitListener(this))
                    .setNegativeButton(R.string.label_cancel, new StartScreenDismissListener(this))
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // nativeAd stays null until an ad has been stored, so the check avoids calling destroy on
        // nothing.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
