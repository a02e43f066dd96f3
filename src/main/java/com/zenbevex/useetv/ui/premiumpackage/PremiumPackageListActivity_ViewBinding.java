/*
 * Finds the list and progress bar views for PremiumPackageListActivity in a view tree, assigns
 * them to its fields and clears them on unbind. The one-argument constructor searches from the
 * window's decor view. Unbind throws if called twice, since the first call nulls the target.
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

public class PremiumPackageListActivity_ViewBinding implements Unbinder {
  private PremiumPackageListActivity target;

  @UiThread
  public PremiumPackageListActivity_ViewBinding(PremiumPackageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumPackageListActivity_ViewBinding(PremiumPackageListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent or the view is not the expected type.
    target.rvPremiumPackage = Utils.findRequiredViewAsType(source, R.id.rv_premium_package, "field 'rvPremiumPackage'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumPackageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPremiumPackage = null;
    target.progressBar = null;
  }
}
