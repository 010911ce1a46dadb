/*
 * Only adsNumber is kept; unlike StartApp's class, the bitmap and image size settings are ignored.
 */
package com.startapp.android.publish.ads.nativead;

/**
 * Stand-in (README, stubs/) for StartApp's native ad request.
 */
public class NativeAdPreferences {
    int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }
}
