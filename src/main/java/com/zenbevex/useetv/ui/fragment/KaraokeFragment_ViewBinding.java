/*
 * Binds KaraokeFragment's list and state view by id, throwing if either is missing or has another
 * type. unbind sets both fields to null and throws IllegalStateException if it is called a second
 * time.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;

public class KaraokeFragment_ViewBinding implements Unbinder {
  private KaraokeFragment target;

  @UiThread
  public KaraokeFragment_ViewBinding(KaraokeFragment target, View source) {
    this.target = target;

    target.rvMenuItem = Utils.findRequiredViewAsType(source, R.id.rv_menu_item, "field 'rvMenuItem'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaraokeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call trips the guard above.
    this.target = null;

    target.rvMenuItem = null;
    target.multiStateView = null;
  }
}
