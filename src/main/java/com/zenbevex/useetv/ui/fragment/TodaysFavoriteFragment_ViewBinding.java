/*
 * Connects TodaysFavoriteFragment's two view fields to the views in an inflated layout, and clears
 * them again later. The constructor looks up each view by id and type and fails if one is missing
 * or of another type. unbind() nulls both fields and the target, so a second unbind() throws
 * IllegalStateException because target is already null.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class TodaysFavoriteFragment_ViewBinding implements Unbinder {
  private TodaysFavoriteFragment target;

  @UiThread
  public TodaysFavoriteFragment_ViewBinding(TodaysFavoriteFragment target, View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaysFavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.tvBannerTitle = null;
  }
}
