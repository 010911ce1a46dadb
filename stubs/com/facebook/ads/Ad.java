package com.facebook.ads;

/**
 * Stand-in (README, stubs/) for Audience Network's ad type.
 */
public interface Ad {
}
