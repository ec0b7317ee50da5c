package com.drareren.hashtags;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.drareren.hashtags.taskgetcategory.HashTagCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherListsBundledCategories() {
        HashTagCategoryActivity activity = Robolectric.buildActivity(HashTagCategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Async.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
