/*
 * Binds the three text views of a subscription row to SubscriptionAdapter.ViewHolder by id and
 * clears them on unbind. The constructor fills each field from the row view and fails if an id is
 * absent or of the wrong type. Unbind drops the target first and then nulls the fields, so a
 * second call throws.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class SubscriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionAdapter.ViewHolder target;

  @UiThread
  public SubscriptionAdapter$ViewHolder_ViewBinding(SubscriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemProduct = Utils.findRequiredViewAsType(source, R.id.tv_item_product, "field 'tvItemProduct'", TextView.class);
    target.tvItemExpiredTime = Utils.findRequiredViewAsType(source, R.id.tv_item_expired_time, "field 'tvItemExpiredTime'", TextView.class);
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'tvItemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemProduct = null;
    target.tvItemExpiredTime = null;
    target.tvItemStatus = null;
  }
}
