/*
 * Connects SupportActivity's seven text-view fields to views under a given root view and routes
 * clicks on six of them to onViewClicked; unbind reverses this. Each button's view is also kept in
 * its own field so that its listener can be removed later. unbind can run only once: after it, the
 * target and all view references are null, and a second call throws IllegalStateException.
 */
package com.drareren.hashtags.tasksupport;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareren.hashtags.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  /**
   * Each of these fields holds a clickable view only so that unbind can clear its listener.
   */
  private View viewBtnShareApp;

  private View viewBtnRateApp;

  private View viewBtnFeedback;

  private View viewBtnRemoveAdvertising;

  private View viewBtnMoreApp;

  private View viewBtnChangeLog;

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    // txtAppName is only displayed, so it gets no listener and no saved view.
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txtAppName, "field 'txtAppName'", AppCompatTextView.class);
    // Throws with this description if no view has the id; castView then checks that the view is an
    // AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.btnFeedback, "field 'btnFeedback' and method 'onViewClicked'");
    target.btnFeedback = Utils.castView(view, R.id.btnFeedback, "field 'btnFeedback'", AppCompatTextView.class);
    viewBtnFeedback = view;
    // Every button uses the same handler, and onViewClicked tells them apart by id. The debouncing
    // listener ignores a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemoveAdvertising, "field 'btnRemoveAdvertising' and method 'onViewClicked'");
    target.btnRemoveAdvertising = Utils.castView(view, R.id.btnRemoveAdvertising, "field 'btnRemoveAdvertising'", AppCompatTextView.class);
    viewBtnRemoveAdvertising = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeLog, "field 'btnChangeLog' and method 'onViewClicked'");
    target.btnChangeLog = Utils.castView(view, R.id.btnChangeLog, "field 'btnChangeLog'", AppCompatTextView.class);
    viewBtnChangeLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShareApp, "field 'btnShareApp' and method 'onViewClicked'");
    target.btnShareApp = Utils.castView(view, R.id.btnShareApp, "field 'btnShareApp'", AppCompatTextView.class);
    viewBtnShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRateApp, "field 'btnRateApp' and method 'onViewClicked'");
    target.btnRateApp = Utils.castView(view, R.id.btnRateApp, "field 'btnRateApp'", AppCompatTextView.class);
    viewBtnRateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoreApp, "field 'btnMoreApp' and method 'onViewClicked'");
    target.btnMoreApp = Utils.castView(view, R.id.btnMoreApp, "field 'btnMoreApp'", AppCompatTextView.class);
    viewBtnMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A null target marks bindings that are already cleared, which is why this check comes first
    // and target is set to null right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity let go of its views.
    target.txtAppName = null;
    target.btnFeedback = null;
    target.btnRemoveAdvertising = null;
    target.btnChangeLog = null;
    target.btnShareApp = null;
    target.btnRateApp = null;
    target.btnMoreApp = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
    viewBtnRemoveAdvertising.setOnClickListener(null);
    viewBtnRemoveAdvertising = null;
    viewBtnChangeLog.setOnClickListener(null);
    viewBtnChangeLog = null;
    viewBtnShareApp.setOnClickListener(null);
    viewBtnShareApp = null;
    viewBtnRateApp.setOnClickListener(null);
    viewBtnRateApp = null;
    viewBtnMoreApp.setOnClickListener(null);
    viewBtnMoreApp = null;
  }
}
