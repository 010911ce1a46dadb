package com.facebook.ads;

/**
 * Stand-in (README, stubs/) for Audience Network's ad type.
 */
public interface Ad {
    /** Releases the ad: its listener hears nothing more. */
    void destroy();
}
