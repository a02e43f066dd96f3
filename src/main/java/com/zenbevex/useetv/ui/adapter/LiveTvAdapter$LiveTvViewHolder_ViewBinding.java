/*
 * Connects the channel view holder's image field to the view with id img_tv_channel in the item
 * view, and clears that field again on unbind. The constructor looks the view up and throws if it
 * is missing or is not an ImageView. unbind clears the stored target before nulling the field, so
 * a second unbind throws IllegalStateException.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class LiveTvAdapter$LiveTvViewHolder_ViewBinding implements Unbinder {
  private LiveTvAdapter.LiveTvViewHolder target;

  @UiThread
  public LiveTvAdapter$LiveTvViewHolder_ViewBinding(LiveTvAdapter.LiveTvViewHolder target,
      View source) {
    this.target = target;

    target.imgTvChannel = Utils.findRequiredViewAsType(source, R.id.img_tv_channel, "field 'imgTvChannel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTvAdapter.LiveTvViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTvChannel = null;
  }
}
