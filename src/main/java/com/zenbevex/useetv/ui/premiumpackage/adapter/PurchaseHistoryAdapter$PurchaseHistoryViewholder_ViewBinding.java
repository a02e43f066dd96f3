/*
 * Connects a purchase history row holder to its layout: the constructor looks up the transaction
 * number, invoice name, date, package, payment type, status and expiry text views, plus the row's
 * container layout, and stores each in the holder. unbind nulls them all again.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PurchaseHistoryAdapter$PurchaseHistoryViewholder_ViewBinding implements Unbinder {
  private PurchaseHistoryAdapter.PurchaseHistoryViewholder target;

  @UiThread
  public PurchaseHistoryAdapter$PurchaseHistoryViewholder_ViewBinding(PurchaseHistoryAdapter.PurchaseHistoryViewholder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the row or
    // is not of the expected widget type, so the layout must contain all eight ids.
    target.tvTransactionNo = Utils.findRequiredViewAsType(source, R.id.tv_transaction_no, "field 'tvTransactionNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_transaction_invoice_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvDate'", TextView.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_transaction_package, "field 'tvPackage'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_transaction_status, "field 'tvStatus'", TextView.class);
    target.lnItemPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.ln_item_purchase_history, "field 'lnItemPurchaseHistory'", LinearLayout.class);
    target.tvExpiredAt = Utils.findRequiredViewAsType(source, R.id.tv_transaction_expired, "field 'tvExpiredAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryAdapter.PurchaseHistoryViewholder target = this.target;
    // Because the stored holder reference is cleared on the first call, any later unbind throws,
    // so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionNo = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvPackage = null;
    target.tvPaymentType = null;
    target.tvStatus = null;
    target.lnItemPurchaseHistory = null;
    target.tvExpiredAt = null;
  }
}
