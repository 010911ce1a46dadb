package com.google.android.gms.ads;

/**
 * Stand-in (README, stubs/) for the Mobile Ads ad request and its builder.
 */
public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
