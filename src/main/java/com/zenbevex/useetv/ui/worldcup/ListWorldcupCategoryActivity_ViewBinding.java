/*
 * Connects ListWorldcupCategoryActivity's recycler view field to the view in its layout, and
 * clears the field again on unbind.
 */
package com.zenbevex.useetv.ui.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class ListWorldcupCategoryActivity_ViewBinding implements Unbinder {
  private ListWorldcupCategoryActivity target;

  @UiThread
  public ListWorldcupCategoryActivity_ViewBinding(ListWorldcupCategoryActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListWorldcupCategoryActivity_ViewBinding(ListWorldcupCategoryActivity target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or the view is not a RecyclerView.
    target.rvListWorldcupCategory = Utils.findRequiredViewAsType(source, R.id.rv_list_worldcup_category, "field 'rvListWorldcupCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListWorldcupCategoryActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListWorldcupCategory = null;
  }
}
