/*
 * Fills and clears the rvItem field of VodCategoryVideoActivity for ButterKnife.bind(activity).
 * The one-argument constructor searches the window's decor view. unbind() sets the field to null
 * and throws IllegalStateException if it is called a second time.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class VodCategoryVideoActivity_ViewBinding implements Unbinder {
  private VodCategoryVideoActivity target;

  @UiThread
  public VodCategoryVideoActivity_ViewBinding(VodCategoryVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodCategoryVideoActivity_ViewBinding(VodCategoryVideoActivity target, View source) {
    this.target = target;

    // Throws if rv_item is missing from the layout or is not a RecyclerView.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodCategoryVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}
