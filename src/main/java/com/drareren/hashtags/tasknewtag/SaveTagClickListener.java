package com.drareren.hashtags.tasknewtag;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards save button clicks to onViewClicked, which inserts or updates depending on the action
 * value.
 */
class SaveTagClickListener extends DebouncingOnClickListener {

    final NewTagActivity_ViewBinding binding;
    final NewTagActivity activity;

    SaveTagClickListener(NewTagActivity_ViewBinding binding, NewTagActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
