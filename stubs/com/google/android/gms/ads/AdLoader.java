/*
 * Unlike the Mobile Ads SDK, the request and context are ignored, and an empty unit id only logs a
 * warning: no listener hears of the failure, as the Builder takes no ad listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in (README, stubs/) for the Mobile Ads native ad loader. A load posts a stand-in native ad
 * (plain stand-in texts, no image) to the listener for a non-empty unit id, else an error.
 */
public class AdLoader {
    private final String unitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    AdLoader(String unitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    Log.w("Ads", "native ad failed to load: no ad unit id");
                } else if (listener != null) {
                    listener.onUnifiedNativeAdLoaded(new StandInNativeAd());
                }
            }
        });
    }

    public static class Builder {
        private final String unitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(unitId, listener);
        }
    }

    private static class StandInNativeAd extends UnifiedNativeAd {
        @Override
        public String getAdvertiser() {
            return "Stand-in advertiser";
        }

        @Override
        public String getCallToAction() {
            return "Install";
        }

        @Override
        public String getHeadline() {
            return "Stand-in native ad";
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getStore() {
            return "";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }
    }
}
