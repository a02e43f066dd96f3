/*
 * Binds each view of the package row by id into PackageViewHolder at construction, and undoes this
 * in unbind. The lookups run one after another, so the first id that is missing or has another
 * view type ends construction with an exception and the later fields stay unset.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

/**
 * Fills PackageViewHolder's five view fields from the row, and clears them on unbind.
 */
public class PremiumPackageAdapter$PackageViewHolder_ViewBinding implements Unbinder {
  private PremiumPackageAdapter.PackageViewHolder target;

  @UiThread
  public PremiumPackageAdapter$PackageViewHolder_ViewBinding(
      PremiumPackageAdapter.PackageViewHolder target, View source) {
    this.target = target;

    // The quoted text only labels the field in that exception's message.
    target.imgPackage = Utils.findRequiredViewAsType(source, R.id.img_package, "field 'imgPackage'", ImageView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    target.btnViewMore = Utils.findRequiredViewAsType(source, R.id.btn_view_more, "field 'btnViewMore'", Button.class);
    // Both buttons must be Button views; any other view with this id fails the type check.
    target.btnBuyPackage = Utils.findRequiredViewAsType(source, R.id.btn_buy_package, "field 'btnBuyPackage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumPackageAdapter.PackageViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPackage = null;
    target.tvPackageName = null;
    target.tvPackagePrice = null;
    target.btnViewMore = null;
    target.btnBuyPackage = null;
  }
}
