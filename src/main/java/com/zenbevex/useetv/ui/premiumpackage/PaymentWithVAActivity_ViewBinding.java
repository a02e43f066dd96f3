/*
 * Looks up the views of a virtual account payment screen in a view tree and stores each one in a
 * field of the given PaymentWithVAActivity. On unbind it sets those fields back to null. The
 * one-argument constructor searches from the activity window's decor view and delegates to the
 * two-argument constructor, which keeps the target until unbind. Unbind may run only once, because
 * the first call clears the target and a second call then throws.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PaymentWithVAActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private PaymentWithVAActivity target;

  @UiThread
  public PaymentWithVAActivity_ViewBinding(PaymentWithVAActivity target) {
    // Starting at the decor view searches the whole window, so any of the ids below is found
    // wherever it sits in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentWithVAActivity_ViewBinding(PaymentWithVAActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing or the view has
    // another type. A layout change that drops or retypes one of these views therefore stops
    // construction instead of leaving a null field.
    target.tvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'tvPackageTitle'", TextView.class);
    target.tvPackageDescription = Utils.findRequiredViewAsType(source, R.id.tv_package_description, "field 'tvPackageDescription'", TextView.class);
    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rv_channels, "field 'rvChannels'", RecyclerView.class);
    target.tvTransactionNo = Utils.findRequiredViewAsType(source, R.id.tv_transaction_no, "field 'tvTransactionNo'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'tvGrandTotal'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvChannels = Utils.findRequiredViewAsType(source, R.id.tv_channels, "field 'tvChannels'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.btnPaymentInfo = Utils.findRequiredViewAsType(source, R.id.btn_payment_info, "field 'btnPaymentInfo'", Button.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentWithVAActivity target = this.target;
    // Guard against a second unbind: the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the activity's references to the views it no longer shows.
    target.tvPackageTitle = null;
    target.tvPackageDescription = null;
    target.rvChannels = null;
    target.tvTransactionNo = null;
    target.tvTotalPrice = null;
    target.tvDiscount = null;
    target.tvGrandTotal = null;
    target.tvPayment = null;
    target.tvChannels = null;
    target.tvBankName = null;
    target.tvBankCode = null;
    target.btnPaymentInfo = null;
    target.btnCopy = null;
  }
}
