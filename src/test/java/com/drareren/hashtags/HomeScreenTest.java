/*
 * Drives the launcher screen. Each test waits for the category list to fill, then reads the rows
 * through Rows.of. One test checks that tapping a row starts HashTagNameActivity with that
 * category. Another checks that search filters by a plain, case-insensitive substring and that an
 * empty query restores the list.
 */
package com.drareren.hashtags;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.drareren.hashtags.taskgetcategory.HashTagCategoryActivity;
import com.drareren.hashtags.taskgettagbyname.HashTagNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The bundled categories in display order, with "All Tags" first.
     */
    private static final List<String> ALL = List.of("All Tags", "Travel", "Food", "Fitness", "Tech");

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private final HashTagCategoryActivity activity =
            Robolectric.buildActivity(HashTagCategoryActivity.class).setup().get();
    private final RecyclerView list = activity.findViewById(R.id.recyclerView);

    @Test
    public void launcherListsBundledCategories() {
        Async.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(ALL, Rows.of(list));
    }

    @Test
    public void tappingACategoryOpensIt() {
        Async.await(() -> list.getAdapter().getItemCount() > 0);
        // Called only for its layout pass; without it the list has no child views to click.
        Rows.of(list);
        // Child 1 is "Travel", the second entry of ALL.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HashTagNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Travel", next.getStringExtra("category"));
    }

    @Test
    public void searchMatchesLiterallyIgnoringCaseAndEmptyQueryRestores() {
        Async.await(() -> list.getAdapter().getItemCount() > 0);
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu()
                .findItem(R.id.action_search).getActionView();
        // Of the five rows, only "Tech" contains "te" when case is ignored. Each step waits until
        // the rows match instead of asserting at once.
        search.setQuery("tE", false);
        Async.await(() -> Rows.of(list).equals(List.of("Tech")));
        // As a regex "c++" would match "Tech".
        search.setQuery("c++", false);
        Async.await(() -> Rows.of(list).isEmpty());
        // An empty query brings back all five rows.
        search.setQuery("", false);
        Async.await(() -> Rows.of(list).equals(ALL));
    }
}
