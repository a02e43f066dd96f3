/*
 * Implements ButterKnife's Unbinder for UserSubscriptionActivity. It assigns the MultiStateView
 * and ListView fields from a root view, the decor view by default, and unbind clears them. A
 * missing id or a wrong view class makes binding throw.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;

public class UserSubscriptionActivity_ViewBinding implements Unbinder {
  private UserSubscriptionActivity target;

  @UiThread
  public UserSubscriptionActivity_ViewBinding(UserSubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSubscriptionActivity_ViewBinding(UserSubscriptionActivity target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.lvUserSubscription = Utils.findRequiredViewAsType(source, R.id.lv_user_subscription, "field 'lvUserSubscription'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSubscriptionActivity target = this.target;
    // A second unbind throws here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.lvUserSubscription = null;
  }
}
