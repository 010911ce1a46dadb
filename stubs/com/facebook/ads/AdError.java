package com.facebook.ads;

/**
 * Stand-in (README, stubs/) for Audience Network's ad error.
 */
public class AdError {
    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
