/*
 * Covers the home screen's back handling, rating prompt, repost menu item and ad banner. start
 * builds the activity and waits for categories. The back tests drive RatingActivity by hand and
 * return its result, then check the rating flag and any store intent. The repost tests set up the
 * package manager with or without the repost app.
 */
package com.drareren.hashtags.taskgetcategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.drareren.hashtags.Async;
import com.drareren.hashtags.R;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.util.Constants;
import com.drareren.ratingdialoglib.RatingActivity;
import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HashTagCategoryActivityTest {

    /**
     * A shared singleton, so tests that depend on the rating flag set it first.
     */
    private final AppPreferences prefs = AppPreferences.getInstance();

    /**
     * Returns the controller so the banner test can pause and resume the same activity.
     */
    private static ActivityController<HashTagCategoryActivity> start() {
        ActivityController<HashTagCategoryActivity> controller = Robolectric.buildActivity(HashTagCategoryActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        Async.await(() -> list.getAdapter().getItemCount() > 0);
        return controller;
    }

    @Test
    public void backOffersRatingAndRecordsEachAnswer() {
        int[] buttons = {R.id.btnLater, R.id.btnNoThanks, R.id.btnRateNow};
        for (int button : buttons) {
            // Reset for each button so that back shows the prompt again.
            prefs.setRatingDone(false);
            HashTagCategoryActivity home = start().get();
            home.onBackPressed();
            ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
            // The rating screen is started with request code 10.
            assertEquals(10, asked.requestCode);
            assertEquals(RatingActivity.class.getName(), asked.intent.getComponent().getClassName());
            // Discards the rating launch from the started-activities queue, so the later read sees
            // only a store intent.
            shadowOf(home).getNextStartedActivity();

            // Runs the rating screen with the home screen's intent, so the icon and name extras
            // are present.
            RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, asked.intent).setup().get();
            rating.findViewById(button).performClick();
            assertTrue(rating.isFinishing());
            // Returns the rating screen's exact result code and data to the home screen.
            shadowOf(home).receiveResult(asked.intent, shadowOf(rating).getResultCode(), shadowOf(rating).getResultIntent());

            // Later leaves the rating undone; No thanks and Rate now mark it done.
            assertEquals(button != R.id.btnLater, prefs.isRatingDone());
            Intent store = shadowOf(home).getNextStartedActivity();
            if (button == R.id.btnRateNow) {
                // Rate now opens the store page for the app's own package.
                assertEquals("market://details?id=com.drareren.hashtags", store.getDataString());
            } else {
                assertNull(store);
            }
            // Whatever the answer, the home screen then finishes.
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void backWithRatingDoneLeavesAtOnce() {
        // With the rating already done, back leaves at once and starts nothing.
        prefs.setRatingDone(true);
        HashTagCategoryActivity home = start().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backClosesOpenMenuFirst() {
        HashTagCategoryActivity home = start().get();
        FloatingActionMenu fab = home.findViewById(R.id.fab);
        fab.open(false);
        // The menu is opened without animation; running the queued tasks lets isOpened reflect the
        // change.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(fab.isOpened());
        // Back only closes the open menu: the screen stays and nothing starts.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertFalse(fab.isOpened());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void repostNotInstalledOffersStorePage() {
        HashTagCategoryActivity home = start().get();
        home.findViewById(R.id.menu_repost).performClick();
        // Without the repost app installed, the click shows a dialog instead of starting anything.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.repost_app_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(home.getString(R.string.repost_app_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The positive button opens the store page for REPOST_PACKAGE.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + Constants.REPOST_PACKAGE,
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void repostInstalledOpensIt() {
        // Registers the repost package with a launcher activity "Main", so its launch intent
        // resolves.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = Constants.REPOST_PACKAGE;
        pm.installPackage(info);
        ComponentName main = new ComponentName(Constants.REPOST_PACKAGE, "Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, launcher);

        HashTagCategoryActivity home = start().get();
        home.findViewById(R.id.menu_repost).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The installed app's "Main" component is started directly, and no dialog appears.
        assertEquals(main, shadowOf(home).getNextStartedActivity().getComponent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerHidesOnResumeOnceUserIsPremium() {
        ActivityController<HashTagCategoryActivity> controller = start();
        View banner = controller.get().findViewById(R.id.adView);
        // The banner shows at first.
        assertEquals(View.VISIBLE, banner.getVisibility());
        prefs.setRemoveAds(true);
        // The flag is read on resume, so the banner hides only after a pause and resume.
        controller.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
