/*
 * Passes a debounced tap on the custom tag button to HashTagCategoryActivity.onViewClicked, which
 * opens the custom tag screen.
 */
package com.drareren.hashtags.taskgetcategory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuCustomTagClickListener extends DebouncingOnClickListener {
  final HashTagCategoryActivity_ViewBinding binding;
  final HashTagCategoryActivity activity;

  MenuCustomTagClickListener(HashTagCategoryActivity_ViewBinding binding, HashTagCategoryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
