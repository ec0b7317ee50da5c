/*
 * Vertical LinearLayoutManager whose smoothScrollToPosition runs a SlowSmoothScroller instead of
 * the default scroller. It keeps the construction Context because the scroller needs one.
 */
package com.drareren.hashtags.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    private Context context;

    public SmoothLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call, and the passed state is not used.
        RecyclerView.SmoothScroller smoothScroller = new SlowSmoothScroller(this, context);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
