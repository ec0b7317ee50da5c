/*
 * Connects HashTagCategoryActivity's view fields and menu buttons to the inflated layout. The
 * constructor finds each required view by id and casts it to its field's type. On each of the five
 * menu buttons it sets a debouncing click listener that forwards to onViewClicked. It keeps those
 * button views so that unbind can remove their listeners after nulling every activity field.
 * unbind may run only once.
 */
package com.drareren.hashtags.taskgetcategory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.drareren.hashtags.R;
import com.drareren.hashtags.customview.DividerRecyclerView;

public class HashTagCategoryActivity_ViewBinding implements Unbinder {
  private HashTagCategoryActivity target;

  /**
   * Held here rather than read from the activity, so that unbind can still clear the listeners
   * after the activity's fields are set to null.
   */
  private View menuCustomTagView;

  private View menuSearchTagView;

  private View menuSearchInstaTagView;

  private View menuSettingsView;

  private View menuRepostView;

  public HashTagCategoryActivity_ViewBinding(HashTagCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DividerRecyclerView.class);
    // findRequiredView fails, naming the quoted field and method, when the id is missing from the
    // layout, so each of these views must exist in it.
    view = Utils.findRequiredView(source, R.id.menu_custom_tag, "field 'menuCustomTag' and method 'onViewClicked'");
    target.menuCustomTag = Utils.castView(view, R.id.menu_custom_tag, "field 'menuCustomTag'", FloatingActionButton.class);
    menuCustomTagView = view;
    // Each listener receives both this binding and the activity, and passes the clicked view to
    // onViewClicked.
    view.setOnClickListener(new MenuCustomTagClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_search_tag, "field 'menuSearchTag' and method 'onViewClicked'");
    target.menuSearchTag = Utils.castView(view, R.id.menu_search_tag, "field 'menuSearchTag'", FloatingActionButton.class);
    menuSearchTagView = view;
    view.setOnClickListener(new MenuSearchTagClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_search_insta_tag, "field 'menuSearchTagFromInsta' and method 'onViewClicked'");
    target.menuSearchTagFromInsta = Utils.castView(view, R.id.menu_search_insta_tag, "field 'menuSearchTagFromInsta'", FloatingActionButton.class);
    menuSearchInstaTagView = view;
    view.setOnClickListener(new MenuSearchInstaTagClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_settings, "field 'menuSettings' and method 'onViewClicked'");
    target.menuSettings = Utils.castView(view, R.id.menu_settings, "field 'menuSettings'", FloatingActionButton.class);
    menuSettingsView = view;
    view.setOnClickListener(new MenuSettingsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_repost, "field 'menuRepost' and method 'onViewClicked'");
    target.menuRepost = Utils.castView(view, R.id.menu_repost, "field 'menuRepost'", FloatingActionButton.class);
    menuRepostView = view;
    view.setOnClickListener(new MenuRepostClickListener(this, target));
    // fab gets no click listener; the activity only checks whether it is open and closes it on
    // back.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    HashTagCategoryActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.menuCustomTag = null;
    target.menuSearchTag = null;
    target.menuSearchTagFromInsta = null;
    target.menuSettings = null;
    target.menuRepost = null;
    target.fab = null;

    // Detaching the listeners removes the references to the activity that the button views hold
    // through them.
    menuCustomTagView.setOnClickListener(null);
    menuCustomTagView = null;
    menuSearchTagView.setOnClickListener(null);
    menuSearchTagView = null;
    menuSearchInstaTagView.setOnClickListener(null);
    menuSearchInstaTagView = null;
    menuSettingsView.setOnClickListener(null);
    menuSettingsView = null;
    menuRepostView.setOnClickListener(null);
    menuRepostView = null;
  }
}
