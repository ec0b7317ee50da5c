package com.drareren.hashtags.taskgettagbyname;

import static org.junit.Assert.assertEquals;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HashTagNameActivityTest {

    private HashTagNameActivity activity;

    private RecyclerView open(String category) {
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
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HashTagDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Coffee", next.getStringExtra("tag_name"));
        assertEquals("#coffee #coffeetime #latte", next.getStringExtra("tag_name_detail"));
    }

    @Test
    public void allTagsListsEverySet() {
        assertEquals(10, open("All Tags").getAdapter().getItemCount());
    }
}
