package com.drareren.hashtags.taskgetcategory;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the repost button click to onViewClicked, which acts by view id.
 */
class MenuRepostClickListener extends b_2 {
  final HashTagCategoryActivity_ViewBinding binding;
  final HashTagCategoryActivity activity;

  MenuRepostClickListener(HashTagCategoryActivity_ViewBinding binding, HashTagCategoryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View p0) {
    activity.onViewClicked(p0);
  }
}
