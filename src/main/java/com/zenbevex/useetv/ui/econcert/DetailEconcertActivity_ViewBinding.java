/*
 * Fills the activity's annotated view fields by finding each id in a root view and casting it to
 * the field's type, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as root, so the layout must already be set, as onCreate does by calling
 * setContentView before ButterKnife.bind. unbind nulls every bound field and may run only once.
 */
package com.zenbevex.useetv.ui.econcert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class DetailEconcertActivity_ViewBinding implements Unbinder {
  private DetailEconcertActivity target;

  @UiThread
  public DetailEconcertActivity_ViewBinding(DetailEconcertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailEconcertActivity_ViewBinding(DetailEconcertActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws; the quoted description names the field in
    // that error.
    target.imgEconcert = Utils.findRequiredViewAsType(source, R.id.img_econcert, "field 'imgEconcert'", ImageView.class);
    target.tvEconcertTitle = Utils.findRequiredViewAsType(source, R.id.tv_econcert_title, "field 'tvEconcertTitle'", TextView.class);
    target.tvEconcertDate = Utils.findRequiredViewAsType(source, R.id.tv_econcert_date, "field 'tvEconcertDate'", TextView.class);
    target.tvEconcertTime = Utils.findRequiredViewAsType(source, R.id.tv_econcert_time, "field 'tvEconcertTime'", TextView.class);
    target.tvEconcertPrice = Utils.findRequiredViewAsType(source, R.id.tv_econcert_price, "field 'tvEconcertPrice'", TextView.class);
    target.btnPurchaseTicket = Utils.findRequiredViewAsType(source, R.id.btn_purchase_ticket, "field 'btnPurchaseTicket'", Button.class);
    target.tvEconcertDescription = Utils.findRequiredViewAsType(source, R.id.tv_econcert_description, "field 'tvEconcertDescription'", TextView.class);
    target.tvEconcertFaq = Utils.findRequiredViewAsType(source, R.id.tv_econcert_faq, "field 'tvEconcertFaq'", TextView.class);
    target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", Button.class);
    target.btnHelpDesk = Utils.findRequiredViewAsType(source, R.id.btn_helpdesk, "field 'btnHelpDesk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailEconcertActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so that later calls see the
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEconcert = null;
    target.tvEconcertTitle = null;
    target.tvEconcertDate = null;
    target.tvEconcertTime = null;
    target.tvEconcertPrice = null;
    target.btnPurchaseTicket = null;
    target.tvEconcertDescription = null;
    target.tvEconcertFaq = null;
    target.btnFaq = null;
    target.btnHelpDesk = null;
  }
}
