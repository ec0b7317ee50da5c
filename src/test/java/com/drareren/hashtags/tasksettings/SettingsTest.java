/*
 * Robolectric tests of the day/night choice in SettingsActivity. A choice must store its index in
 * AppPreferences, apply the matching AppCompat default night mode and start
 * HashTagCategoryActivity. Cancel must leave all three alone. The @Before step empties AppCompat's
 * static list of activity delegates, so applying a mode only recreates activities of the current
 * test. openDialog builds the screen, checks the label against the stored index and opens the
 * dialog; the tests then act on the dialog's list or buttons.
 */
package com.drareren.hashtags.tasksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.drareren.hashtags.R;
import com.drareren.hashtags.taskgetcategory.HashTagCategoryActivity;
import com.drareren.hashtags.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collection;

/** The day/night theme: label, dialog, and what a choice applies. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Index i is the stored night-mode value: LABELS[i] is its label and MODES[i] the AppCompat
     * mode it applies. So 0 is System default and FOLLOW_SYSTEM, 1 is Light and NO, 2 is Dark and
     * YES.
     */
    private static final String[] LABELS = {"System default", "Light", "Dark"};
    private static final int[] MODES = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES};

    private ActivityController<SettingsActivity> settings;

    /** AppCompat still lists activities earlier tests left open; a mode change recreates them. */
    @Before
    public void forgetActivitiesOfEarlierTests() throws Exception {
        // The field is private and static, so it is read by reflection with get(null). If
        // AppCompat lacks this field, getDeclaredField throws NoSuchFieldException and every test
        // fails in setup.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /** Opens settings, checks the label, opens the theme dialog. */
    private AlertDialog openDialog(int storedMode) {
        // Kept in a field so the tests can read what it started and destroy it afterwards.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        TextView label = settings.get().findViewById(R.id.txtDayNightTheme);
        assertEquals(LABELS[storedMode], label.getText().toString());
        settings.get().findViewById(R.id.btnDayNightTheme).performClick();
        // Runs the work posted by the click, so the dialog is showing before getLatestDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachChoiceStoredAppliedAndHomeRestarted() {
        int stored = 0;
        // Each pass opens the dialog expecting the label of the previous choice, so it also proves
        // that choice was saved. For example, the second pass expects "Light". The first pass
        // expects "System default", so the stored value must be 0 when the test begins. Ending on
        // 0 leaves AppCompat's process-wide default at FOLLOW_SYSTEM.
        for (int mode : new int[]{1, 2, 0}) {
            ListView items = openDialog(stored).getListView();
            // The list index serves as view, position and id alike.
            items.performItemClick(items.getChildAt(mode), mode, mode);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(mode, AppPreferences.getInstance().getNightMode());
            assertEquals(MODES[mode], AppCompatDelegate.getDefaultNightMode());
            assertEquals(HashTagCategoryActivity.class.getName(),
                    shadowOf(settings.get()).getNextStartedActivity().getComponent().getClassName());
            // Destroyed before the next pass builds a new SettingsActivity.
            settings.destroy();
            stored = mode;
        }
    }

    @Test
    public void cancelKeepsTheMode() {
        AppPreferences.getInstance().setNightMode(2);
        openDialog(2).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AppPreferences.getInstance().getNightMode());
        // Storing 2 through AppPreferences did not apply Dark, and cancel applies nothing, so the
        // default stays FOLLOW_SYSTEM.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // Cancel must not restart the home screen.
        assertNull(shadowOf(settings.get()).getNextStartedActivity());
    }
}
