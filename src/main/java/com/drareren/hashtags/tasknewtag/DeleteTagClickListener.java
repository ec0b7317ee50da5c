/*
 * Forwards taps on btnDeleteTag to NewTagActivity.onViewClicked. The debouncing base drops rapid
 * repeat clicks, so a double tap asks the presenter to delete only once.
 */
package com.drareren.hashtags.tasknewtag;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteTagClickListener extends DebouncingOnClickListener {

    final NewTagActivity_ViewBinding binding;
    final NewTagActivity activity;

    DeleteTagClickListener(NewTagActivity_ViewBinding binding, NewTagActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
