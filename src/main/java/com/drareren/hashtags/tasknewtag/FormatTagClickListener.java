/*
 * Forwards taps on btnFormatTag to NewTagActivity.onViewClicked, which appends a new hashtag
 * start. The debouncing base drops a click that comes right after another.
 */
package com.drareren.hashtags.tasknewtag;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FormatTagClickListener extends DebouncingOnClickListener {

    final NewTagActivity_ViewBinding binding;
    final NewTagActivity activity;

    FormatTagClickListener(NewTagActivity_ViewBinding binding, NewTagActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
