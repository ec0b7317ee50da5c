/*
 * Tests the screen that lists tag sets for a category. open copies the bundled database, launches
 * HashTagNameActivity with a "category" extra and waits for rows. Tests check the title, the rows,
 * the detail intent and the All Tags count. The last test holds the background query until the
 * screen is destroyed, then lets it run and checks that no error reached RxJava's global handler.
 */
package com.drareren.hashtags.taskgettagbyname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drareren.hashtags.Async;
import com.drareren.hashtags.R;
import com.drareren.hashtags.Rows;
import com.drareren.hashtags.data.local.DatabaseCopier;
import com.drareren.hashtags.tasktagdetail.HashTagDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;

@RunWith(RobolectricTestRunner.class)
public class HashTagNameActivityTest {

    private HashTagNameActivity activity;

    private RecyclerView open(String category) {
        // Copied on each open, so every test starts from the bundled data.
        new DatabaseCopier(RuntimeEnvironment.getApplication()).copyFromAssets();
        activity = Robolectric.buildActivity(HashTagNameActivity.class, new Intent()
                .putExtra("category", category)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Async.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void listsTheCategorysSetsAndOpensOne() {
        RecyclerView list = open("Food");
        assertEquals("Food", activity.getSupportActionBar().getTitle());
        assertEquals(List.of("Food", "Coffee", "Baking"), Rows.of(list));
        // Child 1 is "Coffee", the second row.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HashTagDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Coffee", next.getStringExtra("tag_name"));
        // The detail screen gets both the set's name and its hashtags.
        assertEquals("#coffee #coffeetime #latte", next.getStringExtra("tag_name_detail"));
    }

    @Test
    public void allTagsListsEverySet() {
        // The bundled data holds ten sets across all categories.
        assertEquals(10, open("All Tags").getAdapter().getItemCount());
    }

    @Test
    public void leavingAsTheQueryStartsReadsNoClosedDatabase() throws InterruptedException {
        new DatabaseCopier(RuntimeEnvironment.getApplication()).copyFromAssets();
        List<Throwable> errors = new ArrayList<>();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        // Errors sent to RxJava's global handler are collected here instead of getting default
        // handling. Only subscriptions made on threads whose name starts with RxIo are wrapped;
        // all others pass through unchanged.
        RxJavaHooks.setOnError(errors::add);
        // The query has started on its thread when the screen is left, and goes on after that.
        RxJavaHooks.setOnObservableStart((observable, query) -> !Thread.currentThread().getName().startsWith("RxIo")
                ? query : subscriber -> {
                    started.countDown();
                    // Keeps waiting through interrupts, so the query never runs before the test
                    // counts down left.
                    while (left.getCount() > 0) {
                        try {
                            left.await();
                        } catch (InterruptedException e) {
                            // release() interrupts the thread, which still runs the query
                        }
                    }
                    // The real query runs only after the screen has been destroyed.
                    query.call(subscriber);
                    done.countDown();
                });
        try {
            ActivityController<HashTagNameActivity> screen = Robolectric.buildActivity(HashTagNameActivity.class,
                    new Intent().putExtra("category", "Food")).setup();
            // Once setup returns, the query is waiting on its thread.
            assertTrue(started.await(5, TimeUnit.SECONDS));
            // Full teardown while the query is still held.
            screen.pause().stop().destroy();
            left.countDown();
            // Proves the held query ran to the end.
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } finally {
            // Reset in finally so the hooks never leak into other tests.
            RxJavaHooks.reset();
        }
        // No error reached the handler, so the late query did not fail.
        assertEquals(List.of(), errors);
    }
}
