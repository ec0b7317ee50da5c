/*
 * Turns a left or right swipe on a row into a delete request. Rows cannot be dragged, so onMove
 * never reorders them.
 */
package com.drareren.hashtags.taskcustomtag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    final CustomTagActivity activity;

    SwipeCallback(CustomTagActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position indexes displayedTags. It and the tag id go to the presenter, which removes
        // the row only after the database delete succeeds.
        int position = viewHolder.getAdapterPosition();
        activity
                .presenter
                .deleteTag(position, activity.adapter.getTag(position).getTagId());
    }
}
