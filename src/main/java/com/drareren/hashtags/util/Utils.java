package com.drareren.hashtags.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utils {

    private static final Pattern HASHTAG = Pattern.compile("#[^\\s#]+");

    private Utils() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Null and "" count as equal.
     */
    public static boolean equalsIgnoreEmpty(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return TextUtils.isEmpty(second);
        }
        return first.equals(second);
    }

    /**
     * Opens the app, or its store page when it is not installed.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("hashtags", text));
    }

    /**
     * Counts the hashtags in a text: a '#' followed by at least one other character that is
     * not a space.
     */
    public static int countHashes(String text) {
        int count = 0;
        Matcher matcher = HASHTAG.matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }
}
