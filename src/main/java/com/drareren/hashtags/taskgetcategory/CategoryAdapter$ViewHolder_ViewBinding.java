package com.drareren.hashtags.taskgetcategory;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.drareren.hashtags.R;

/**
 * Binds the item view's text to txtCategory.
 */
public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // The item layout must contain a view with id txtCategory.
    target.txtCategory = c_2.b(source, R.id.txtCategory, "field 'txtCategory'", AppCompatTextView.class);
  }
}
