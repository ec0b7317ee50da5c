/*
 * Forwards taps on the editTagName view to NewTagActivity.onViewClicked. That method has no case
 * for this view, so the tap has no further effect.
 */
package com.drareren.hashtags.tasknewtag;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditTagNameClickListener extends DebouncingOnClickListener {

    final NewTagActivity_ViewBinding binding;
    final NewTagActivity activity;

    EditTagNameClickListener(NewTagActivity_ViewBinding binding, NewTagActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
