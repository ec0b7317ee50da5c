/*
 * Builds the home activity through the full setup lifecycle and waits until its adapter has rows.
 * It then prints the action bar title after "== " and each visible row indented by two spaces.
 */
package com.drareren.hashtags;

import androidx.recyclerview.widget.RecyclerView;

import com.drareren.hashtags.taskgetcategory.HashTagCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. It starts the launcher screen in Robolectric, through
 * MyApplication as the manifest names it, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        HashTagCategoryActivity activity = Robolectric.buildActivity(HashTagCategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills after setup returns, so printing earlier would show no rows.
        Async.await(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("== " + activity.getSupportActionBar().getTitle());
        for (String row : Rows.of(list)) {
            System.out.println("  " + row);
        }
    }
}
