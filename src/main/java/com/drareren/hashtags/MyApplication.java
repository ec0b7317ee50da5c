package com.drareren.hashtags;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.drareren.hashtags.util.AppPreferences;

/**
 * Keeps the application instance for code without a context and applies the stored night mode.
 * SettingsActivity calls onCreate again after the mode changes.
 */
public class MyApplication extends Application {

    /**
     * Indexed by the position stored from night_modes, so both keep the same order.
     */
    private static final int[] NIGHT_MODES = {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES
    };

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppCompatDelegate.setDefaultNightMode(NIGHT_MODES[AppPreferences.getInstance().getNightMode()]);
    }
}
