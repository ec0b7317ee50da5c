/*
 * Click listener for the add button that calls onViewClicked on the activity.
 * DebouncingOnClickListener drops taps that arrive before it re-enables itself.
 */
package com.drareren.hashtags.taskcustomtag;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FabClickListener extends DebouncingOnClickListener {

    final CustomTagActivity_ViewBinding binding;
    final CustomTagActivity activity;

    FabClickListener(CustomTagActivity_ViewBinding binding, CustomTagActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
