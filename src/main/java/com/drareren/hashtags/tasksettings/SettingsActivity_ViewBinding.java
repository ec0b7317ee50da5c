/*
 * Wires SettingsActivity's two fields and its click handler to views found under a given root
 * view, and undoes that wiring on unbind. unbind may run only once; a second call throws.
 */
package com.drareren.hashtags.tasksettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareren.hashtags.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View viewBtnDayNightTheme;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // This lookup fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btnDayNightTheme, "field 'btnDayNightTheme' and method 'onClick'");
    target.btnDayNightTheme = Utils.castView(view, R.id.btnDayNightTheme, "field 'btnDayNightTheme'", LinearLayout.class);
    viewBtnDayNightTheme = view;
    // Clicks on the theme row go to SettingsActivity.onClick, and the debouncing listener drops
    // clicks that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtDayNightTheme = Utils.findRequiredViewAsType(source, R.id.txtDayNightTheme, "field 'txtDayNightTheme'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDayNightTheme = null;
    target.txtDayNightTheme = null;

    // Detaching the listener drops the view's reference back to the activity.
    viewBtnDayNightTheme.setOnClickListener(null);
    viewBtnDayNightTheme = null;
  }
}
