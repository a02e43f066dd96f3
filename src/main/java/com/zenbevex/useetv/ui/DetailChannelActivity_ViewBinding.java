/*
 * Binds the three views of DetailChannelActivity by their ids, looking them up in a given source
 * view or else in the window's decor view, and clears them again in unbind. findRequiredViewAsType
 * fails, naming the field, when a view is missing or has another type.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class DetailChannelActivity_ViewBinding implements Unbinder {
  private DetailChannelActivity target;

  @UiThread
  public DetailChannelActivity_ViewBinding(DetailChannelActivity target) {
    // The one-argument form looks the views up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailChannelActivity_ViewBinding(DetailChannelActivity target, View source) {
    this.target = target;

    target.tabsChannel = Utils.findRequiredViewAsType(source, R.id.tabs_channel, "field 'tabsChannel'", TabLayout.class);
    target.viewpagerChannel = Utils.findRequiredViewAsType(source, R.id.viewpager_channel, "field 'viewpagerChannel'", ViewPager.class);
    target.fabPlay = Utils.findRequiredViewAsType(source, R.id.fab_play, "field 'fabPlay'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailChannelActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsChannel = null;
    target.viewpagerChannel = null;
    target.fabPlay = null;
  }
}
