package com.drareren.logininstagramdialog.authtask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the Instagram app, or its store page when it is not installed.
 */
public final class InstagramLauncher {

    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    private InstagramLauncher() {
    }

    public static void launchInstagram(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(INSTAGRAM_PACKAGE);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + INSTAGRAM_PACKAGE));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
