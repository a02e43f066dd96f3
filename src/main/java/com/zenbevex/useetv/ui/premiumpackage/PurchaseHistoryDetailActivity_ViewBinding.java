/*
 * Links all eight annotated fields of PurchaseHistoryDetailActivity (six text views, the item list
 * and the payment button) to the views in its layout by id, and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view, so it can only run after
 * setContentView. Each lookup checks the view's type and names the field if it fails. unbind can
 * run only once: a second call throws IllegalStateException, because target is cleared before the
 * fields are nulled.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenbevex.useetv.R;

public class PurchaseHistoryDetailActivity_ViewBinding implements Unbinder {
  private PurchaseHistoryDetailActivity target;

  @UiThread
  public PurchaseHistoryDetailActivity_ViewBinding(PurchaseHistoryDetailActivity target) {
    // The decor view is the window's root, so every id set by setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseHistoryDetailActivity_ViewBinding(PurchaseHistoryDetailActivity target,
      View source) {
    this.target = target;

    // Each call looks up one id and casts it to the declared type; the quoted text names the field
    // in the error raised if the view is missing.
    target.tvTransactionNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_transaction_no, "field 'tvTransactionNo'", TextView.class);
    target.tvTransactionDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
    target.tvTransactionInvoiceName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_transaction_invoice_name, "field 'tvTransactionInvoiceName'", TextView.class);
    target.tvTransactionPaymentType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_transaction_payment_type, "field 'tvTransactionPaymentType'", TextView.class);
    target.tvTransactionStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_transaction_status, "field 'tvTransactionStatus'", TextView.class);
    target.tvTransactionPackage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_transaction_package, "field 'tvTransactionPackage'", TextView.class);
    target.rvItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.btnPaymentInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_payment_info, "field 'btnPaymentInfo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryDetailActivity target = this.target;
    // Guards against a second unbind, since target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.tvTransactionNo = null;
    target.tvTransactionDate = null;
    target.tvTransactionInvoiceName = null;
    target.tvTransactionPaymentType = null;
    target.tvTransactionStatus = null;
    target.tvTransactionPackage = null;
    target.rvItem = null;
    target.btnPaymentInfo = null;
  }
}
