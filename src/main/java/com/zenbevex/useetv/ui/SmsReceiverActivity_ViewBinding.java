/*
 * Binds the SMS screen's number label, message label, voucher field and send button into the
 * activity's fields, and nulls them on unbind.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class SmsReceiverActivity_ViewBinding implements Unbinder {
  private SmsReceiverActivity target;

  @UiThread
  public SmsReceiverActivity_ViewBinding(SmsReceiverActivity target) {
    // Lookups start from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsReceiverActivity_ViewBinding(SmsReceiverActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or has another view type, naming the
    // field in the message.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.edtVoucherCode = Utils.findRequiredViewAsType(source, R.id.edt_voucher_code, "field 'edtVoucherCode'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsReceiverActivity target = this.target;
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvMessage = null;
    target.edtVoucherCode = null;
    target.btnSend = null;
  }
}
