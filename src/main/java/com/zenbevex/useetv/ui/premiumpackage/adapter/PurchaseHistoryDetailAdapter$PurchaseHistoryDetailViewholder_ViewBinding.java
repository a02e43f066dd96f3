/*
 * Attaches a purchase detail row holder to its layout: the constructor finds the package name,
 * price, active days and type text views and the detail button by id, and stores them in the
 * holder. unbind clears them along with its holder reference.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PurchaseHistoryDetailAdapter$PurchaseHistoryDetailViewholder_ViewBinding implements Unbinder {
  private PurchaseHistoryDetailAdapter.PurchaseHistoryDetailViewholder target;

  @UiThread
  public PurchaseHistoryDetailAdapter$PurchaseHistoryDetailViewholder_ViewBinding(PurchaseHistoryDetailAdapter.PurchaseHistoryDetailViewholder target,
      View source) {
    this.target = target;

    // Any missing id, or a widget of the wrong type, raises an exception naming the field, so the
    // row layout must supply all five.
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    target.tvPackageActiveDays = Utils.findRequiredViewAsType(source, R.id.tv_package_active_days, "field 'tvPackageActiveDays'", TextView.class);
    target.tvPackageType = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'tvPackageType'", TextView.class);
    target.btnDetailPackage = Utils.findRequiredViewAsType(source, R.id.btn_detail_package, "field 'btnDetailPackage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryDetailAdapter.PurchaseHistoryDetailViewholder target = this.target;
    // Calling unbind twice throws, since the holder reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageName = null;
    target.tvPackagePrice = null;
    target.tvPackageActiveDays = null;
    target.tvPackageType = null;
    target.btnDetailPackage = null;
  }
}
