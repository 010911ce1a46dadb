package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in (README, stubs/) for StartApp's SDK start: it keeps the app id that its ads load for.
 */
public class StartAppSDK {
    private static String appId;

    public static void init(Context context, String id, boolean returnAds) {
        appId = id;
    }

    /** True once init was given a non-empty app id: ads load then, else they fail. */
    public static boolean started() {
        return appId != null && !appId.isEmpty();
    }
}
