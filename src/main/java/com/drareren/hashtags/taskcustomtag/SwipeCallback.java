package com.drareren.hashtags.taskcustomtag;

import androidx.recyclerview.widget.C;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe handler for the tag list. The three-argument override always returns false.
 */
class SwipeCallback extends C.d_2 {

    final CustomTagActivity activity;

    SwipeCallback(CustomTagActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.x viewHolder, RecyclerView.x target) {
        return false;
    }

    @Override
    public void b(RecyclerView.x viewHolder, int direction) {
        // The index the holder reports picks the tag through getTag. The same value is later used
        // as the position to remove once the delete succeeds.
        int position = viewHolder.f();
        activity
                .presenter
                .deleteTag(position, activity.adapter.getTag(position).getTagId());
    }
}
