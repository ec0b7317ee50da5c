/*
 * Robolectric tests of SupportActivity: the app name label, the intent each button starts, the
 * changelog dialog and the remove-ads purchase. The purchase outcome comes from the flag set
 * through BillingClient.setPaidForTest. That flag is static and outlives each test object, so
 * unpay clears it after every test. click presses a view, runs the main looper's pending work and
 * returns the next started activity, or null when none was started.
 */
package com.drareren.hashtags.tasksupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.drareren.hashtags.R;
import com.drareren.hashtags.util.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    /**
     * JUnit makes a new test object for each test method, so every test gets a freshly built
     * activity.
     */
    private final SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();

    @After
    public void unpay() {
        // Left true, the static flag would make the next test's purchase succeed.
        BillingClient.setPaidForTest(false);
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes one intent off the queue, so successive clicks each see their own
        // intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsAppNameWithManifestVersion() {
        // The app name followed by the version name from the manifest.
        assertEquals("Hashtags 1.0", ((TextView) activity.findViewById(R.id.txtAppName)).getText().toString());
    }

    @Test
    public void intentButtonsStartTheirIntents() {
        Intent feedback = click(R.id.btnFeedback);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
        // The subject must carry the package name.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT).contains("com.drareren.hashtags"));

        Intent chooser = click(R.id.btnShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, so the share intent itself is the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.drareren.hashtags",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = click(R.id.btnRateApp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.drareren.hashtags", rate.getDataString());

        Intent more = click(R.id.btnMoreApp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:drareren", more.getDataString());
    }

    @Test
    public void changeLogShowsBundledHtmlInDialog() throws Exception {
        // Opening the asset first makes a missing changelog.html fail here with an IOException,
        // instead of showing up later as a wrong URL.
        activity.getAssets().open("changelog.html").close();
        // The changelog starts no activity, so click must return null.
        assertNull(click(R.id.btnChangeLog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView webView = dialog.findViewById(R.id.webViewChangeLog);
        assertEquals("file:///android_asset/changelog.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void unpaidPurchaseChangesNothing() {
        // Unpaid, BillingClient's launchBillingFlow reports USER_CANCELED with null purchases, and
        // nothing may change.
        click(R.id.btnRemoveAdvertising);
        assertFalse(AppPreferences.getInstance().isRemoveAds());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnRemoveAdvertising).getVisibility());
    }

    @Test
    public void paidPurchaseRemovesAdsEverywhere() {
        // Paid, the purchase is reported OK with one Purchase.
        BillingClient.setPaidForTest(true);
        click(R.id.btnRemoveAdvertising);
        assertTrue(AppPreferences.getInstance().isRemoveAds());
        assertTrue(AppPreferences.getInstance().isPremium());
        assertEquals(View.GONE, activity.findViewById(R.id.btnRemoveAdvertising).getVisibility());
        // A newly built activity must also hide the button, so the purchase has to persist beyond
        // the activity that made it.
        SupportActivity later = Robolectric.buildActivity(SupportActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.btnRemoveAdvertising).getVisibility());
    }
}
