/*
 * Fills the two view fields of a HappeningVideoViewHolder, the banner image and its title, from
 * the item's root view, and clears them again in unbind. Each lookup throws an exception if its id
 * is missing or the view has another type.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class HappeningVideoAdapter$HappeningVideoViewHolder_ViewBinding implements Unbinder {
  private HappeningVideoAdapter.HappeningVideoViewHolder target;

  @UiThread
  public HappeningVideoAdapter$HappeningVideoViewHolder_ViewBinding(
      HappeningVideoAdapter.HappeningVideoViewHolder target, View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvVideoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappeningVideoAdapter.HappeningVideoViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvVideoTitle = null;
  }
}
