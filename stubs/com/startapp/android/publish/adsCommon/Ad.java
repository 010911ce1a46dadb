package com.startapp.android.publish.adsCommon;

/**
 * Stand-in (README, stubs/) for StartApp's ad type.
 */
public class Ad {
}
