package com.drareren.hashtags.taskcustomtag;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.drareren.hashtags.R;

/**
 * Fills the holder's txtCategory field from the inflated row, which must contain a txtCategory
 * view.
 */
public class CustomTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomTagAdapter.ViewHolder target;

  public CustomTagAdapter$ViewHolder_ViewBinding(CustomTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtCategory = c_2.b(source, R.id.txtCategory, "field 'txtCategory'", AppCompatTextView.class);
  }
}
