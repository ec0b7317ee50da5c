/*
 * Binds the holder's txtCategory field to the R.id.txtCategory text view and fails if the view is
 * missing. unbind clears the field and throws if it is called twice.
 */
package com.drareren.hashtags.taskgettagbyname;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareren.hashtags.R;

public class TagByNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagByNameAdapter.ViewHolder target;

  public TagByNameAdapter$ViewHolder_ViewBinding(TagByNameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TagByNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategory = null;
  }
}
