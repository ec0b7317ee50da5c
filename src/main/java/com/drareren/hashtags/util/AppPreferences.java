package com.drareren.hashtags.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.drareren.hashtags.MyApplication;

/**
 * The app's one preferences store. The remove-ads purchase is what makes a user premium.
 */
public class AppPreferences {

    private static final String REMOVE_ADS = "remove_ads";
    private static final String RATING_DONE = "rating_done";
    private static final String NIGHT_MODE = "night_mode";
    private static final String INSTA_COOKIE = "insta_cookie";

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A light view over the application's shared preferences, which Android itself keeps.
     */
    public static AppPreferences getInstance() {
        return new AppPreferences(MyApplication.getInstance());
    }

    public boolean isPremium() {
        return isRemoveAds();
    }

    public boolean isRemoveAds() {
        return preferences.getBoolean(REMOVE_ADS, false);
    }

    public void setRemoveAds(boolean removeAds) {
        preferences.edit().putBoolean(REMOVE_ADS, removeAds).apply();
    }

    public boolean isRatingDone() {
        return preferences.getBoolean(RATING_DONE, false);
    }

    public void setRatingDone(boolean ratingDone) {
        preferences.edit().putBoolean(RATING_DONE, ratingDone).apply();
    }

    /**
     * The position chosen in night_modes; 0 until one is chosen.
     */
    public int getNightMode() {
        return preferences.getInt(NIGHT_MODE, 0);
    }

    public void setNightMode(int nightMode) {
        preferences.edit().putInt(NIGHT_MODE, nightMode).apply();
    }

    /**
     * The Instagram session cookie saved after login, or null.
     */
    public String getInstaCookie() {
        return preferences.getString(INSTA_COOKIE, null);
    }

    public void setInstaCookie(String cookie) {
        preferences.edit().putString(INSTA_COOKIE, cookie).apply();
    }
}
