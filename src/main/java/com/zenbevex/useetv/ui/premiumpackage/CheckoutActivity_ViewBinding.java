/*
 * ButterKnife binder for CheckoutActivity. One constructor uses the window's decor view as the
 * lookup root, and the other takes any root view and assigns all thirteen bound fields. unbind
 * nulls each of them, once only.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  /**
   * The decor view is the root of the whole window, so any view set by setContentView is found
   * beneath it; ButterKnife.bind(this) on an activity binds this way.
   */
  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view cannot be cast to the
    // field's type, so every one of these ids must exist in the activity's content view.
    target.tvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'tvPackageTitle'", TextView.class);
    target.tvPackageDescription = Utils.findRequiredViewAsType(source, R.id.tv_package_description, "field 'tvPackageDescription'", TextView.class);
    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rv_channels, "field 'rvChannels'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'tvGrandTotal'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPackage = Utils.findRequiredViewAsType(source, R.id.tv_video_package, "field 'tvVideoPackage'", TextView.class);
    target.lnPremiumVod = Utils.findRequiredViewAsType(source, R.id.ln_premium_vod, "field 'lnPremiumVod'", LinearLayout.class);
    target.lnPremiumPackage = Utils.findRequiredViewAsType(source, R.id.ln_premium_package, "field 'lnPremiumPackage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutActivity target = this.target;
    // Only the first unbind succeeds; clearing target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvPackageTitle = null;
    target.tvPackageDescription = null;
    target.rvChannels = null;
    target.tvTotalPrice = null;
    target.tvDiscount = null;
    target.tvGrandTotal = null;
    target.tvPayment = null;
    target.btnPay = null;
    target.imgVideo = null;
    target.tvVideoTitle = null;
    target.tvVideoPackage = null;
    target.lnPremiumVod = null;
    target.lnPremiumPackage = null;
  }
}
