/*
 * Fills a CustomTagAdapter.ViewHolder's txtCategory from its row view when the holder calls
 * ButterKnife.bind. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.drareren.hashtags.taskcustomtag;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareren.hashtags.R;

public class CustomTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomTagAdapter.ViewHolder target;

  public CustomTagAdapter$ViewHolder_ViewBinding(CustomTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tagname_item_layout has no txtCategory of this type.
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CustomTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategory = null;
  }
}
