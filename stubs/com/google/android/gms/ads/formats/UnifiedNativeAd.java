package com.google.android.gms.ads.formats;

/**
 * Stand-in (README, stubs/) for a loaded Mobile Ads native ad: its texts and its icon.
 */
public abstract class UnifiedNativeAd {
    public abstract String getAdvertiser();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract NativeAd.Image getIcon();

    /** Told when a native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
