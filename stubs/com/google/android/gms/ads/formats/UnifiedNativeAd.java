package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/** Stand-in for the ad service's UnifiedNativeAd: plain, none is ever served. */
public abstract class UnifiedNativeAd {
    public abstract void destroy();

    public abstract String getHeadline();

    public abstract VideoController getVideoController();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
