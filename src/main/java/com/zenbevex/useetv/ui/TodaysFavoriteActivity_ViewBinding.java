/*
 * Binds TodaysFavoriteActivity's progress bar, grid and root layout to their views in the layout,
 * and releases all three on unbind.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class TodaysFavoriteActivity_ViewBinding implements Unbinder {
  private TodaysFavoriteActivity target;

  @UiThread
  public TodaysFavoriteActivity_ViewBinding(TodaysFavoriteActivity target) {
    // With no root given, the lookup starts at the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodaysFavoriteActivity_ViewBinding(TodaysFavoriteActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field, so a
    // successful bind leaves all three fields non-null.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.lvTodaysFavorite = Utils.findRequiredViewAsType(source, R.id.lv_todays_favorite, "field 'lvTodaysFavorite'", RecyclerView.class);
    target.activityTodaysFavorite = Utils.findRequiredViewAsType(source, R.id.activity_todays_favorite, "field 'activityTodaysFavorite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaysFavoriteActivity target = this.target;
    // Calling unbind again throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.lvTodaysFavorite = null;
    target.activityTodaysFavorite = null;
  }
}
