/*
 * Forwards taps on btnCopyTag, where NewTagActivity_ViewBinding attaches it, to
 * NewTagActivity.onViewClicked. ButterKnife's debouncing base drops a click that comes right after
 * another.
 */
package com.drareren.hashtags.tasknewtag;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CopyTagClickListener extends DebouncingOnClickListener {

    final NewTagActivity_ViewBinding binding;
    final NewTagActivity activity;

    CopyTagClickListener(NewTagActivity_ViewBinding binding, NewTagActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
