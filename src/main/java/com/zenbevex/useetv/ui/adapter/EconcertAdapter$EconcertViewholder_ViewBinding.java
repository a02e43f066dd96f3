/*
 * Binds the six views of an e-concert row into EconcertViewholder's fields by resource id: poster
 * image, event name, date, time range, purchase button and row layout. Every lookup is required,
 * so a missing id or a view of another class makes the constructor throw. unbind releases all six
 * fields and the target. It clears the target first, so a repeated unbind fails with
 * IllegalStateException.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class EconcertAdapter$EconcertViewholder_ViewBinding implements Unbinder {
  private EconcertAdapter.EconcertViewholder target;

  @UiThread
  public EconcertAdapter$EconcertViewholder_ViewBinding(EconcertAdapter.EconcertViewholder target,
      View source) {
    this.target = target;

    // The poster must be an ImageView in the layout; the message string names the field when the
    // lookup fails.
    target.imgItemConcert = Utils.findRequiredViewAsType(source, R.id.img_item_concert, "field 'imgItemConcert'", ImageView.class);
    target.tvItemEconcert = Utils.findRequiredViewAsType(source, R.id.tv_item_econcert, "field 'tvItemEconcert'", TextView.class);
    target.tvItemEconcertDate = Utils.findRequiredViewAsType(source, R.id.tv_item_econcert_date, "field 'tvItemEconcertDate'", TextView.class);
    target.tvItemEconcertTime = Utils.findRequiredViewAsType(source, R.id.tv_item_econcert_time, "field 'tvItemEconcertTime'", TextView.class);
    // Typed as Button, so the layout must declare a Button or a subclass of it under this id.
    target.btnPurchaseTicket = Utils.findRequiredViewAsType(source, R.id.btn_purchase_ticket, "field 'btnPurchaseTicket'", Button.class);
    target.lnItemEconcert = Utils.findRequiredViewAsType(source, R.id.ln_item_econcert, "field 'lnItemEconcert'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // released.
    EconcertAdapter.EconcertViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemConcert = null;
    target.tvItemEconcert = null;
    target.tvItemEconcertDate = null;
    target.tvItemEconcertTime = null;
    target.btnPurchaseTicket = null;
    target.lnItemEconcert = null;
  }
}
