/*
 * Connects WorldcupCategoryFragment's more button, recycler view and container layout fields to
 * the fragment's inflated view, and clears them on unbind.
 */
package com.zenbevex.useetv.ui.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class WorldcupCategoryFragment_ViewBinding implements Unbinder {
  private WorldcupCategoryFragment target;

  @UiThread
  public WorldcupCategoryFragment_ViewBinding(WorldcupCategoryFragment target, View source) {
    this.target = target;

    // Each lookup fails right away if the inflated layout lacks the id or the view has a different
    // type.
    target.imgMoreWorldcup = Utils.findRequiredViewAsType(source, R.id.img_more_worldcup, "field 'imgMoreWorldcup'", ImageView.class);
    target.rvWorldCup = Utils.findRequiredViewAsType(source, R.id.rv_world_cup, "field 'rvWorldCup'", RecyclerView.class);
    target.lnWorldcup = Utils.findRequiredViewAsType(source, R.id.ln_worldcup, "field 'lnWorldcup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldcupCategoryFragment target = this.target;
    // The fragment calls unbind once for each destroyed view; a second call on the same binding
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMoreWorldcup = null;
    target.rvWorldCup = null;
    target.lnWorldcup = null;
  }
}
