/*
 * Smooth scroller that moves toward a target row more slowly, taking its scroll direction from the
 * owning SmoothLinearLayoutManager.
 */
package com.drareren.hashtags.customview;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class SlowSmoothScroller extends LinearSmoothScroller {

    final SmoothLinearLayoutManager manager;

    SlowSmoothScroller(SmoothLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.manager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return manager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel, which is 50 ms per inch of scroll. At 480 dpi one pixel
        // takes about 0.104 ms, so 1000 px takes about 104 ms.
        return (float) 50 / displayMetrics.densityDpi;
    }

}
