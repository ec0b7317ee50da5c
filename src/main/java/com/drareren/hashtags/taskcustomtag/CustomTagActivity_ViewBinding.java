package com.drareren.hashtags.taskcustomtag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.github.clans.fab.FloatingActionButton;
import com.drareren.hashtags.R;
import com.drareren.hashtags.customview.DividerRecyclerView;

/**
 * Fills the activity's recyclerView and fab fields from the source view. Clicks on the fab reach
 * onViewClicked through FabClickListener.
 */
public class CustomTagActivity_ViewBinding implements Unbinder {
  private CustomTagActivity target;

  private View fabView;

  public CustomTagActivity_ViewBinding(final CustomTagActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = c_2.b(source, R.id.recyclerView, "field 'recyclerView'", DividerRecyclerView.class);
    view = c_2.a(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = c_2.a(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    fabView.setOnClickListener(new FabClickListener(this, target));
  }
}
