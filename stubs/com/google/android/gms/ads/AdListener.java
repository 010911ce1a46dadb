package com.google.android.gms.ads;

/**
 * Stand-in (README, stubs/) for the Mobile Ads listener: every event is a no-op unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
