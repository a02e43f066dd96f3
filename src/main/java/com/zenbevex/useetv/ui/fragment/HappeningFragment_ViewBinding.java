/*
 * Assigns HappeningFragment's banner image and title fields from the views with ids img_banner and
 * tv_banner_title, throwing if either is missing or of the wrong type, and nulls both on unbind. A
 * second unbind throws, since the first one clears target.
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

public class HappeningFragment_ViewBinding implements Unbinder {
  private HappeningFragment target;

  @UiThread
  public HappeningFragment_ViewBinding(HappeningFragment target, View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappeningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.tvBannerTitle = null;
  }
}
