/*
 * Robolectric tests of HashTagDetailActivity, started with a set name and its hashtags as extras.
 * The screen must show both, count the tags and copy them to the clipboard, either alone or before
 * opening Instagram, Facebook or Twitter. clickAndCopied blanks the clipboard, clicks, runs the
 * main looper and returns the clip's text. A clip left over from an earlier click therefore cannot
 * satisfy an assertion.
 */
package com.drareren.hashtags.tasktagdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.drareren.hashtags.Async;
import com.drareren.hashtags.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HashTagDetailActivityTest {

    /**
     * Three space-separated tags give the expected "3 hashtags". The "#c++" tag checks that
     * symbols survive the copy unchanged.
     */
    private static final String TAGS = "#coding #programming #c++";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
    /**
     * "tag_name" must become the action-bar title and "tag_name_detail" the tags text.
     */
    private final HashTagDetailActivity activity = Robolectric.buildActivity(HashTagDetailActivity.class,
            new Intent().putExtra("tag_name", "Coding").putExtra("tag_name_detail", TAGS)).setup().get();

    private String clickAndCopied(int button) {
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsTheSetAndCopiesIt() {
        TextView tags = activity.findViewById(R.id.txtTagDetail);
        // The tags text is filled in asynchronously, so it is awaited before it is read.
        Async.await(() -> tags.length() > 0);
        assertEquals("Coding", activity.getSupportActionBar().getTitle());
        assertEquals(TAGS, tags.getText().toString());
        assertEquals("3 hashtags", ((TextView) activity.findViewById(R.id.txtTagCount)).getText().toString());
        assertEquals(TAGS, clickAndCopied(R.id.btnCopyTag));
    }

    @Test
    public void copyAndOpenStartsTheAppOrItsStorePage() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName insta = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        // Registering a launcher activity makes Instagram count as installed. Facebook and Twitter
        // are not registered, so their buttons must fall back to a market store page.
        packages.addActivityIfNotPresent(insta);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(insta, launcher);
        Async.await(() -> ((TextView) activity.findViewById(R.id.txtTagDetail)).length() > 0);

        int[] buttons = {R.id.btnCopyAndInsta, R.id.btnCopyAndFacebook, R.id.btnCopyAndTwitter};
        // The Instagram button must start its launcher component with no data; the others must
        // send a market URI with no component.
        String[] opened = {null, "market://details?id=com.facebook.katana", "market://details?id=com.twitter.android"};
        for (int i = 0; i < 3; i++) {
            assertEquals(TAGS, clickAndCopied(buttons[i]));
            // The started intents are read from the application, in the order of the clicks.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(opened[i], next.getDataString());
            assertEquals(i == 0 ? insta : null, next.getComponent());
        }
    }
}
