/*
 * Assigns the ten @BindView fields of PurchaseActivity from the view tree and sets all of them
 * back to null on unbind, which is the work ButterKnife.bind(this) resolves to. Each lookup throws
 * if the ID is missing or the view is not the expected type, for example if tv_synopsis is not an
 * ExpandableTextView.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Searches from the window's decor view, so it must run after setContentView, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    this.target = target;

    // Field order here does not matter, since each lookup is independent. A failure stops binding
    // at the first missing view and leaves the later fields unset.
    target.imgMovie = Utils.findRequiredViewAsType(source, R.id.img_movie, "field 'imgMovie'", ImageView.class);
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tvGenre'", TextView.class);
    target.tvPackageType = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'tvPackageType'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", ExpandableTextView.class);
    target.btnSynopsisMore = Utils.findRequiredViewAsType(source, R.id.btn_synopsis_more, "field 'btnSynopsisMore'", Button.class);
    target.lnPaymentWithIndihome = Utils.findRequiredViewAsType(source, R.id.ln_payment_with_indihome, "field 'lnPaymentWithIndihome'", LinearLayout.class);
    target.lnPaymentWithTelkomsel = Utils.findRequiredViewAsType(source, R.id.ln_payment_with_telkomsel, "field 'lnPaymentWithTelkomsel'", LinearLayout.class);
    target.activityPurchase = Utils.findRequiredViewAsType(source, R.id.activity_purchase, "field 'activityPurchase'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseActivity target = this.target;
    // Unbind is allowed once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so no code may touch them once unbind has
    // run.
    target.imgMovie = null;
    target.tvGenre = null;
    target.tvPackageType = null;
    target.tvDuration = null;
    target.tvPrice = null;
    target.tvSynopsis = null;
    target.btnSynopsisMore = null;
    target.lnPaymentWithIndihome = null;
    target.lnPaymentWithTelkomsel = null;
    target.activityPurchase = null;
  }
}
