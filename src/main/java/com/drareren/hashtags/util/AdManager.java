package com.drareren.hashtags.util;

import android.app.Activity;
import android.content.Context;

import com.drareren.hashtags.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads the banner held by the screen's layout as R.id.adView.
 */
public class AdManager {

    public enum AdType {
        BANNER_ADS
    }

    private final Activity activity;
    private AdView adView;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(AdType type) {
        if (type == AdType.BANNER_ADS) {
            adView = activity.findViewById(R.id.adView);
            if (adView != null) {
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    public AdView getAdView() {
        return adView;
    }

    /**
     * The rating prompt is offered until the user has answered it.
     */
    public static boolean shouldShowRating(Context context) {
        return !AppPreferences.getInstance().isRatingDone();
    }
}
