/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what the app
 * calls. It loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
