/*
 * Passes a debounced tap on the repost button to onViewClicked, which launches the repost app or
 * offers to open its store page.
 */
package com.drareren.hashtags.taskgetcategory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuRepostClickListener extends DebouncingOnClickListener {
  final HashTagCategoryActivity_ViewBinding binding;
  final HashTagCategoryActivity activity;

  MenuRepostClickListener(HashTagCategoryActivity_ViewBinding binding, HashTagCategoryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
