/*
 * Unlike the Audience Network SDK, no request is made, hasCallToAction is always true, and
 * registerViewForInteraction and unregisterView are empty, so onAdClicked and onLoggingImpression
 * never fire.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in (README, stubs/) for Audience Network's native banner. A load posts loaded for a
 * non-empty placement id, else an error; the ad carries plain stand-in texts and no image.
 */
public class NativeBannerAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void destroy() {
        listener = null;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId != null && !placementId.isEmpty()) {
                    listener.onAdLoaded(NativeBannerAd.this);
                } else {
                    listener.onError(NativeBannerAd.this, new AdError(1001));
                }
            }
        });
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Stand-in advertiser";
    }

    public String getAdSocialContext() {
        return "A stand-in native banner";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
