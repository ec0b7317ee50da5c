package com.drareren.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the intents of a support screen: feedback mail, share, store page, the maker's apps.
 */
public class ShareHelper {

    /**
     * Placeholder address: the maker's real one is not known here.
     */
    private static final String FEEDBACK_EMAIL = "feedback@drareren.example";
    private static final String DEVELOPER_NAME = "drareren";

    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void sendFeedback(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + packageName);
        activity.startActivity(intent);
    }

    public void shareApp(String url, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, appName));
    }

    public void rateApp(String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public void moreApps() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + DEVELOPER_NAME)));
    }
}
