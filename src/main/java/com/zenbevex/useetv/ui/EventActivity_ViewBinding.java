/*
 * Butter Knife view binding for EventActivity: the constructor looks up the tab strip, view pager
 * and toolbar in the given view tree and stores them on the activity's fields, and unbind clears
 * them again. It must be built after the activity's content view is set, since each lookup is
 * required and fails when its view is missing.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // The window's decor view is the search root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    target.tabsEvent = Utils.findRequiredViewAsType(source, R.id.tabs_event, "field 'tabsEvent'", TabLayout.class);
    target.viewpagerEvent = Utils.findRequiredViewAsType(source, R.id.viewpager_event, "field 'viewpagerEvent'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsEvent = null;
    target.viewpagerEvent = null;
    target.toolbar = null;
  }
}
