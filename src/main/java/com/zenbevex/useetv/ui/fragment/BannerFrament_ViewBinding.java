/*
 * ButterKnife binder that sets BannerFrament's image and title fields from the inflated view and
 * clears them on unbind. It is created by ButterKnife.bind in the fragment's onCreateView.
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

public class BannerFrament_ViewBinding implements Unbinder {
  private BannerFrament target;

  @UiThread
  public BannerFrament_ViewBinding(BannerFrament target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and its error
    // message names the field.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerFrament target = this.target;
    // Calling unbind twice throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.tvBannerTitle = null;
  }
}
