/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what the app
 * calls. It loads and shows no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    private AdRequest() {
    }
}
