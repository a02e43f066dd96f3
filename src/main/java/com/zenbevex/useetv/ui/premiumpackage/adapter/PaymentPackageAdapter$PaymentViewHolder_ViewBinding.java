/*
 * Holds the view holder as target from construction until unbind, and unbind may run only once.
 * The row view passed in must contain a TextView with id tv_item_setting.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

/**
 * Fills PaymentViewHolder's text field from the row, and clears it on unbind.
 */
public class PaymentPackageAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentPackageAdapter.PaymentViewHolder target;

  @UiThread
  public PaymentPackageAdapter$PaymentViewHolder_ViewBinding(
      PaymentPackageAdapter.PaymentViewHolder target, View source) {
    this.target = target;

    // Fails, naming tvPaymentMethod, if that id is missing or the view found is not a TextView.
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_item_setting, "field 'tvPaymentMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPackageAdapter.PaymentViewHolder target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentMethod = null;
  }
}
