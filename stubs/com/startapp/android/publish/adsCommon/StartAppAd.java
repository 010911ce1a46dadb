package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Stand-in (README, stubs/) for StartApp's interstitial. A show posts displayed, then hidden, as if
 * the user closed the ad at once; without a started SDK it posts not displayed.
 */
public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }

    public void showAd(final AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (StartAppSDK.started()) {
                    listener.adDisplayed(StartAppAd.this);
                    listener.adHidden(StartAppAd.this);
                } else {
                    listener.adNotDisplayed(StartAppAd.this);
                }
            }
        });
    }
}
