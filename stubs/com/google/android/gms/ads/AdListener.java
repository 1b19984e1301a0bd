package com.google.android.gms.ads;

/** Stand-in for Google's AdListener in its old form (play-services-ads is not served here). */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
