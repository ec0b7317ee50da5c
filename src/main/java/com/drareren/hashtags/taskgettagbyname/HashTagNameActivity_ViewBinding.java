/*
 * Binds the activity's recyclerView field to the R.id.recyclerView view and fails if that view is
 * absent. unbind clears the field; a second unbind throws because the target is already cleared.
 */
package com.drareren.hashtags.taskgettagbyname;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareren.hashtags.R;
import com.drareren.hashtags.customview.DividerRecyclerView;

public class HashTagNameActivity_ViewBinding implements Unbinder {
  private HashTagNameActivity target;

  public HashTagNameActivity_ViewBinding(HashTagNameActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DividerRecyclerView.class);
  }

  @Override
  public void unbind() {
    HashTagNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
