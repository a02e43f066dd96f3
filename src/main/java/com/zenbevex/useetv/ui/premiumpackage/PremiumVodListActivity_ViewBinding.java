/*
 * Finds the item grid and progress bar views for PremiumVodListActivity in a view tree, assigns
 * them to its fields and clears them on unbind. The one-argument constructor searches from the
 * window's decor view. A repeated unbind throws, since the target was nulled.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PremiumVodListActivity_ViewBinding implements Unbinder {
  private PremiumVodListActivity target;

  @UiThread
  public PremiumVodListActivity_ViewBinding(PremiumVodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumVodListActivity_ViewBinding(PremiumVodListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not the expected type.
    target.rvPremiumItem = Utils.findRequiredViewAsType(source, R.id.rv_premium_item, "field 'rvPremiumItem'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumVodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPremiumItem = null;
    target.progressBar = null;
  }
}
