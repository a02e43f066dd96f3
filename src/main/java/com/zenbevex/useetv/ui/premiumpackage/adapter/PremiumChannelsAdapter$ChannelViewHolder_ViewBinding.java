/*
 * Finds the channel cell's logo ImageView by id at construction and writes it into the
 * ChannelViewHolder field. unbind drops both the holder reference and that field.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

/**
 * Fills ChannelViewHolder's logo field from the cell, and clears it on unbind.
 */
public class PremiumChannelsAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  private PremiumChannelsAdapter.ChannelViewHolder target;

  @UiThread
  public PremiumChannelsAdapter$ChannelViewHolder_ViewBinding(
      PremiumChannelsAdapter.ChannelViewHolder target, View source) {
    this.target = target;

    // Throws if the cell has no view with this id or the view is not an ImageView; the quoted text
    // names the field in that error.
    target.imgTvChannel = Utils.findRequiredViewAsType(source, R.id.img_tv_channel, "field 'imgTvChannel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumChannelsAdapter.ChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTvChannel = null;
  }
}
