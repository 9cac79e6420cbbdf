package com.google.android.gms.ads;

/** Stand-in for the ad service's AdRequest: plain, carries nothing. */
public final class AdRequest {
    /** The error code a load gets when no ad is served. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
