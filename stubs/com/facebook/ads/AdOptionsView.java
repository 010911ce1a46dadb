package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in (README, stubs/) for Audience Network's ad choices view; it shows nothing.
 */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
