/*
 * Connects a TvodFragment to its inflated layout: the constructor finds the grid RecyclerView and
 * the state view in source and assigns them to the fragment, throwing an exception naming the
 * field if either id is missing or has another type. unbind clears both.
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

public class TvodFragment_ViewBinding implements Unbinder {
  private TvodFragment target;

  @UiThread
  public TvodFragment_ViewBinding(TvodFragment target, View source) {
    this.target = target;

    target.lvTop7Tvod = Utils.findRequiredViewAsType(source, R.id.lv_top7_tvod, "field 'lvTop7Tvod'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvodFragment target = this.target;
    // The target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTop7Tvod = null;
    target.multiStateView = null;
  }
}
