/*
 * Binds LiveEventFragment's grid and state view from the inflated root, throwing if an id is
 * missing or a view has the wrong type. unbind releases both fields so the fragment no longer
 * holds views, and it may run once only.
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

public class LiveEventFragment_ViewBinding implements Unbinder {
  private LiveEventFragment target;

  @UiThread
  public LiveEventFragment_ViewBinding(LiveEventFragment target, View source) {
    // Stored so unbind can later clear the same fragment's fields.
    this.target = target;

    target.lvLiveEvents = Utils.findRequiredViewAsType(source, R.id.lv_live_events, "field 'lvLiveEvents'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call hits the guard and throws.
    this.target = null;

    target.lvLiveEvents = null;
    target.multiStateView = null;
  }
}
