/*
 * Runs EndlessScrollListener on a real RecyclerView with a two-column GridLayoutManager and a stub
 * adapter whose size is the count field. grid builds the list and attaches a listener that records
 * each onLoadMore call as "page/total". The tests then scroll and compare the recorded entries.
 */
package com.drareren.hashtags.customview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    /**
     * Backs getItemCount, so raising it and notifying the adapter acts like a page arriving.
     */
    private int count;
    private final List<String> pages = new ArrayList<>();
    private RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
    private EndlessScrollListener listener;

    private void grid(int items) {
        count = items;
        GridLayoutManager manager = new GridLayoutManager(list.getContext(), 2);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // Every item is 100 px high. With two columns, 20 items make ten grid rows, or
                // 1000 px of content in the 500 px view.
                row.setLayoutParams(new ViewGroup.LayoutParams(-1, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return count;
            }
        });
        listener = new EndlessScrollListener(manager) {
            public void onLoadMore(int page, int totalItemCount, RecyclerView view) {
                pages.add(page + "/" + totalItemCount);
            }
        };
        list.addOnScrollListener(listener);
        // Laying out once here gives the manager children before any scroll happens.
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 500);
    }

    @Test
    public void asksForNextPageNearTheEndOnlyAfterTheCountGrows() {
        grid(20);
        // After 200 px the last grid rows are still off screen, so nothing is requested.
        list.scrollBy(0, 200);
        assertEquals(List.of(), pages);
        list.scrollBy(0, 10000);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100);
        // These scrolls reach the end and record exactly one request: page 1 with 20 items.
        assertEquals(List.of("1/20"), pages);

        // Ten items are added at position 20. After a new layout, scrolling to the end requests
        // page 2 with 30 items, and the first entry is not repeated.
        count = 30;
        list.getAdapter().notifyItemRangeInserted(20, 10);
        layout();
        list.scrollBy(0, 10000);
        assertEquals(List.of("1/20", "2/30"), pages);
    }

    @Test
    public void listNoLongerThanTheThresholdNeverLoads() {
        grid(2);
        // Two items fill one 100 px grid row of the 500 px list. Direct onScrolled calls with dy
        // 10 still record nothing.
        listener.onScrolled(list, 0, 10);
        listener.onScrolled(list, 0, 10);
        assertEquals(List.of(), pages);
    }
}
