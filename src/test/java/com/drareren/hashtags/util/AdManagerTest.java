/*
 * Checks that each listed screen creates an AdManager tied to its adView only when ads are not
 * removed. adManagerOf sets the remove-ads preference and builds the screen. It then finds by
 * reflection the screen's field of type AdManager, checks that its banner is the layout's adView,
 * and takes the activity down again. It returns the field's value, null meaning no manager was
 * made.
 */
package com.drareren.hashtags.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.drareren.hashtags.R;
import com.drareren.hashtags.taskcustomtag.CustomTagActivity;
import com.drareren.hashtags.taskgetcategory.HashTagCategoryActivity;
import com.drareren.hashtags.taskgettagbyname.HashTagNameActivity;
import com.drareren.hashtags.tasknewtag.NewTagActivity;
import com.drareren.hashtags.tasksupport.SupportActivity;
import com.drareren.hashtags.tasktagdetail.HashTagDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Every screen must declare its own field of exactly type AdManager, or adManagerOf throws an
     * AssertionError.
     */
    private static final Class<?>[] SCREENS = {HashTagCategoryActivity.class, HashTagNameActivity.class,
            HashTagDetailActivity.class, CustomTagActivity.class, NewTagActivity.class, SupportActivity.class};

    /** The screen's AdManager field, or null when it made none. */
    private static AdManager adManagerOf(Class<?> screen, boolean premium) throws Exception {
        AppPreferences.getInstance().setRemoveAds(premium);
        @SuppressWarnings("unchecked")
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) screen).setup();
        Activity activity = controller.get();
        // getDeclaredFields holds only fields declared by this class, not inherited ones. The type
        // must match exactly, and the first match is used.
        for (Field field : screen.getDeclaredFields()) {
            if (field.getType() == AdManager.class) {
                field.setAccessible(true);
                AdManager ads = (AdManager) field.get(activity);
                if (ads != null) {
                    // assertSame requires the very view object found by R.id.adView, not just an
                    // equal one.
                    assertSame(screen.getSimpleName(), activity.findViewById(R.id.adView), ads.getAdView());
                }
                // The test builds each of the six screens twice, twelve activities in all, so each
                // is taken down before the next is built.
                controller.pause().stop().destroy();
                return ads;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " has no AdManager");
    }

    @Test
    public void onlyNonPremiumScreensLoadTheirBanner() throws Exception {
        for (Class<?> screen : SCREENS) {
            assertNotNull(screen.getSimpleName(), adManagerOf(screen, false));
            assertNull(screen.getSimpleName(), adManagerOf(screen, true));
        }
    }
}
