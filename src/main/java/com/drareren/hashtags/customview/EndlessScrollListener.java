package com.drareren.hashtags.customview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once the last visible position comes within visibleThreshold of the item count.
 * It then waits for the count to grow before asking again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // The minimum number of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 1;

    // The current offset index of data you have loaded
    private int currentPage = 0;

    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;

    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;

    // Sets the starting page index
    private int startingPageIndex = 0;

    // hold layout manager and use it to access layout data later
    private RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold of 1 is multiplied by the value the grid manager returns here. For
        // example, a value of 3 makes the threshold 3 items.
        visibleThreshold *= layoutManager.getSpanCount();
    }

    /**
     * Returns the largest entry, or 0 for an empty array. The first entry seeds the maximum, so an
     * all-negative array returns its largest negative value.
     */
    public int findMax(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = 0;

        // GridLayoutManager is itself a LinearLayoutManager. Any other manager type leaves the
        // position at 0.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // If the total item count has increased, then we are done loading
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            // Remembering the new total means the next page is requested only after another
            // increase.
            previousTotalItemCount = totalItemCount;
        }

        // If we aren't currently loading, check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload more data, execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount && recyclerView.getAdapter().getItemCount() > visibleThreshold) {
            // Example with threshold 3 and 20 items: last visible position 18 gives 21 > 20, so
            // page currentPage + 1 is requested. The value read from the adapter must also exceed
            // the threshold.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, recyclerView);
            // This is set after onLoadMore, so it overrides any setLoading(false) made inside the
            // callback. It blocks further requests until the total grows.
            loading = true;
        }
    }

    // Resets the paging state
    public void reset() {
        // After a reset, loading stays true until the item count rises above zero again.
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    /**
     * With loading false, the next scroll may request another page even if the count has not
     * grown.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    // Called when the next page should be loaded
    public abstract void onLoadMore(int page, int totalItemCount, RecyclerView recyclerView);
}
