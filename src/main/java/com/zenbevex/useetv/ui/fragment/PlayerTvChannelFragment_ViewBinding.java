/*
 * Binds the channel RecyclerView and the progress bar of PlayerTvChannelFragment from its inflated
 * view by id, and unbind sets both fields back to null. The constructor fails if either view is
 * missing or has the wrong type.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PlayerTvChannelFragment_ViewBinding implements Unbinder {
  private PlayerTvChannelFragment target;

  @UiThread
  public PlayerTvChannelFragment_ViewBinding(PlayerTvChannelFragment target, View source) {
    this.target = target;

    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rv_channels, "field 'rvChannels'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerTvChannelFragment target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChannels = null;
    target.progressBar = null;
  }
}
