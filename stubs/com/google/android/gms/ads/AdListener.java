package com.google.android.gms.ads;

/** Stand-in for the ad service's AdListener: empty callbacks. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
