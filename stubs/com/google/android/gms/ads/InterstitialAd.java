package com.google.android.gms.ads;

import android.content.Context;

import e.d.b.b.a.b_2;
import e.d.b.b.a.i_2;

import java.util.Collections;

/**
 * Stand-in (README, stubs/) for the Mobile Ads interstitial under its own names: the same ad as the
 * obfuscated stand-in i_2, which does the work.
 */
public class InterstitialAd {
    private final i_2 ad;

    public InterstitialAd(Context context) {
        ad = new i_2(context);
    }

    public void setAdUnitId(String adUnitId) {
        ad.a(adUnitId);
    }

    public void setAdListener(final AdListener listener) {
        ad.a(new b_2() {
            @Override
            public void a() {
                listener.onAdClosed();
            }

            @Override
            public void a(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void c() {
                listener.onAdOpened();
            }

            @Override
            public void d() {
                listener.onAdLoaded();
            }
        });
    }

    public void loadAd(AdRequest request) {
        ad.a.a(Collections.<String>emptySet());
    }

    public boolean isLoaded() {
        return ad.a();
    }

    public void show() {
        ad.a.c();
    }
}
