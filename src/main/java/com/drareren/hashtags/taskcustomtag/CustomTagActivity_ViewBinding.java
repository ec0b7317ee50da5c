/*
 * Binds CustomTagActivity's views. ButterKnife.bind(this) in the activity builds this class by its
 * _ViewBinding name, fills the recyclerView and fab fields from the layout, and routes fab clicks
 * to onViewClicked. unbind reverses this once.
 */
package com.drareren.hashtags.taskcustomtag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.drareren.hashtags.R;
import com.drareren.hashtags.customview.DividerRecyclerView;

public class CustomTagActivity_ViewBinding implements Unbinder {
  private CustomTagActivity target;

  private View fabView;

  public CustomTagActivity_ViewBinding(final CustomTagActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or its view has another type, so a layout
    // without these views fails during onCreate.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DividerRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    fabView.setOnClickListener(new FabClickListener(this, target));
  }

  @Override
  public void unbind() {
    CustomTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
