package com.drareren.hashtags.taskgetcategory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.drareren.hashtags.R;
import com.drareren.hashtags.customview.DividerRecyclerView;

/**
 * Wires the activity's views. recyclerView and fab are only stored. Each of the five menu buttons
 * is stored and also routed to onViewClicked.
 */
public class HashTagCategoryActivity_ViewBinding implements Unbinder {
  private HashTagCategoryActivity target;

  private View menuCustomTagView;

  private View menuSearchTagView;

  private View menuSearchInstaTagView;

  private View menuSettingsView;

  private View menuRepostView;

  public HashTagCategoryActivity_ViewBinding(HashTagCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = c_2.b(source, R.id.recyclerView, "field 'recyclerView'", DividerRecyclerView.class);
    // These ids are the ones onViewClicked switches on. A button added here needs a matching case
    // there, or its clicks do nothing.
    view = c_2.a(source, R.id.menu_custom_tag, "field 'menuCustomTag' and method 'onViewClicked'");
    target.menuCustomTag = c_2.a(view, R.id.menu_custom_tag, "field 'menuCustomTag'", FloatingActionButton.class);
    menuCustomTagView = view;
    view.setOnClickListener(new MenuCustomTagClickListener(this, target));
    view = c_2.a(source, R.id.menu_search_tag, "field 'menuSearchTag' and method 'onViewClicked'");
    target.menuSearchTag = c_2.a(view, R.id.menu_search_tag, "field 'menuSearchTag'", FloatingActionButton.class);
    menuSearchTagView = view;
    view.setOnClickListener(new MenuSearchTagClickListener(this, target));
    view = c_2.a(source, R.id.menu_search_insta_tag, "field 'menuSearchTagFromInsta' and method 'onViewClicked'");
    target.menuSearchTagFromInsta = c_2.a(view, R.id.menu_search_insta_tag, "field 'menuSearchTagFromInsta'", FloatingActionButton.class);
    menuSearchInstaTagView = view;
    view.setOnClickListener(new MenuSearchInstaTagClickListener(this, target));
    view = c_2.a(source, R.id.menu_settings, "field 'menuSettings' and method 'onViewClicked'");
    target.menuSettings = c_2.a(view, R.id.menu_settings, "field 'menuSettings'", FloatingActionButton.class);
    menuSettingsView = view;
    view.setOnClickListener(new MenuSettingsClickListener(this, target));
    view = c_2.a(source, R.id.menu_repost, "field 'menuRepost' and method 'onViewClicked'");
    target.menuRepost = c_2.a(view, R.id.menu_repost, "field 'menuRepost'", FloatingActionButton.class);
    menuRepostView = view;
    view.setOnClickListener(new MenuRepostClickListener(this, target));
    target.fab = c_2.b(source, R.id.fab, "field 'fab'", FloatingActionMenu.class);
  }
}
