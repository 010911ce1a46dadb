package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in (README, stubs/) for one StartApp native ad: a stand-in title, no image; it counts its
 * impressions and clicks.
 */
public class NativeAdDetails {
    public int impressions, clicks;

    public String getTitle() {
        return "Stand-in free app";
    }

    public Bitmap getImageBitmap() {
        return null;
    }

    public void sendImpression(Context context) {
        impressions++;
    }

    public void sendClick(Context context) {
        clicks++;
    }
}
