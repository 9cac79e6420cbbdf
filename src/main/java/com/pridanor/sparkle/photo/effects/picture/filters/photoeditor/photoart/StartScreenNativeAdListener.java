/*
 * When a native ad arrives, this listener replaces the start screen's previous ad, destroying the
 * old one first. It then inflates a fresh ad view, has the activity bind the ad into it, and swaps
 * the view into the placeholder frame.
 */
package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class StartScreenNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final StartScreenActivity activity;

    StartScreenNativeAdListener(StartScreenActivity startScreenActivity) {
        activity = startScreenActivity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The old ad is destroyed here because its reference is lost once nativeAd is reassigned
        // below.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
		FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
		UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        activity.bindNativeAd(unifiedNativeAd, adView);
        // Clearing the frame first leaves only one ad view in the placeholder after repeated
        // loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
