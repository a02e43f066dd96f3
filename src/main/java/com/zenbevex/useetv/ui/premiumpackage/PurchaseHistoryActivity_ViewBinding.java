/*
 * Links PurchaseHistoryActivity's two annotated view fields to the views in its layout, and
 * releases them again. The one-argument constructor searches the activity's decor view, and unbind
 * clears the fields so the views can be released.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.zenbevex.useetv.R;

public class PurchaseHistoryActivity_ViewBinding implements Unbinder {
  private PurchaseHistoryActivity target;

  @UiThread
  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole layout that
    // setContentView set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target, View source) {
    this.target = target;

    // Finds the view by id and checks its type; the quoted field name is used in the error raised
    // if the view is missing.
    target.rvHistory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call takes the exception path above.
    this.target = null;

    target.rvHistory = null;
    target.progressBar = null;
  }
}
