/*
 * Shows the image file named by the launching intent's data and offers ways to share it. onCreate
 * decodes that file and asks the package manager for activities that accept an image send. The
 * first six of them fill six fixed icon buttons, each with a listener built by
 * shareTargetListener, and the buttons left over are removed from the layout. shareToTarget sends
 * the image explicitly to one of those activities through a FileProvider content URI. The other
 * buttons and the native ad loader each get a listener object holding this activity. onDestroy
 * releases nativeAd if one was stored.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.List;

/**
 * Result screen: shows the saved image and shares it.
 */
public class CreationViewActivity extends AppCompatActivity {
    String imagePath;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creation_view);
        // The activity must be started with a data URI whose path is a readable image file, or
        // getData returns null here; the same path is later wrapped for sharing.
        this.imagePath = getIntent().getData().getPath();
        ((ImageView) findViewById(R.id.iv_creation)).setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
        // One button for each of the first six apps that accept an image; the rest are hidden.
        PackageManager packageManager = getPackageManager();
        // The order of this list decides which apps get the six buttons; an empty list hides all
        // six.
        List<ResolveInfo> targets = packageManager.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("image/*"), 0);
        int[] buttons = {R.id.iv_share1, R.id.iv_share2, R.id.iv_share3, R.id.iv_share4, R.id.iv_share5, R.id.iv_share6};
        for (int i = 0; i < buttons.length; i++) {
            ImageView button = (ImageView) findViewById(buttons[i]);
            // With 4 targets, buttons 0 to 3 get icons and listeners and buttons 4 and 5 become
            // GONE; with 10 targets only the first six are shown.
            if (i < targets.size()) {
                button.setImageDrawable(targets.get(i).loadIcon(packageManager));
                button.setOnClickListener(shareTargetListener(i, targets.get(i)));
            } else {
                button.setVisibility(View.GONE);
            }
        }
        findViewById(R.id.btn_share_all).setOnClickListener(new CreationViewShareClickListener(this));
        findViewById(R.id.iv_collage_icon).setOnClickListener(new CollageMarketPrimaryListener(this));
        findViewById(R.id.tv_collage_name).setOnClickListener(new CollageMarketSecondaryListener(this));
        findViewById(R.id.btn_collage).setOnClickListener(new CollageMarketTertiaryListener(this));
        findViewById(R.id.iv_video_icon).setOnClickListener(new VideoMakerMarketListenerA(this));
        findViewById(R.id.tv_video_name).setOnClickListener(new VideoMakerMarketListenerB(this));
        findViewById(R.id.btn_video).setOnClickListener(new VideoMakerMarketListenerC(this));
        new AdLoader.Builder(this, getString(R.string.native_ad_id))
                .forUnifiedNativeAd(new CreationViewNativeAdListener(this))
                .withAdListener(new CreationViewAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Indexes 0 to 4 each get their own listener class; 5 and anything higher fall to the default.
     */
    private View.OnClickListener shareTargetListener(int index, ResolveInfo resolveInfo) {
        switch (index) {
            case 0:
                return new ShareTargetClickListenerA(this, resolveInfo);
            case 1:
                return new ShareTargetClickListenerB(this, resolveInfo);
            case 2:
                return new ShareTargetClickListenerC(this, resolveInfo);
            case 3:
                return new ShareTargetClickListenerD(this, resolveInfo);
            case 4:
                return new ShareTargetClickListenerE(this, resolveInfo);
            default:
                return new ShareTargetClickListenerF(this, resolveInfo);
        }
    }

    /**
     * Sends the image to exactly the activity that resolveInfo names.
     */
    void shareToTarget(ResolveInfo resolveInfo) {
        // Builds the same send intent that was queried in onCreate, so the chosen target is one
        // that accepted it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // A content URI rather than the raw file path, so another app can read the image through
        // the provider.
        intent.putExtra(Intent.EXTRA_STREAM, getShareUri(this, new File(this.imagePath)));
        // Without this grant the receiving app cannot open the content URI in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Naming package and class makes the intent explicit, so it goes straight to that activity
        // with no chooser.
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        startActivity(intent);
    }

    static Uri getShareUri(Context context, File file) {
        // The authority is the package name plus ".provider"; it must match a FileProvider
        // declared for this app whose paths cover the file, otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * The headline view is registered and filled before setNativeAd, so the ad view is bound with
     * its asset view already in place.
     */
    void bindNativeAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        unifiedNativeAd.getVideoController().setVideoLifecycleCallbacks(new CreationViewVideoCallback(this));
        adView.setNativeAd(unifiedNativeAd);
    }

    @Override
    protected void onDestroy() {
        // nativeAd stays null when no ad has been stored, for example after a failed load.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
