/*
 * Fills the banner image and title fields of a banner-mode category holder from its item view, and
 * clears them again on unbind.
 */
package com.zenbevex.useetv.ui.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class WorldcupCategoryAdapter$WorldcupCategoryViewHolder_ViewBinding implements Unbinder {
  private WorldcupCategoryAdapter.WorldcupCategoryViewHolder target;

  @UiThread
  public WorldcupCategoryAdapter$WorldcupCategoryViewHolder_ViewBinding(WorldcupCategoryAdapter.WorldcupCategoryViewHolder target, View source) {
    this.target = target;

    // imgVideo maps to the img_banner view and tvVideoTitle maps to tv_banner_title; a missing or
    // wrongly typed view fails here.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvVideoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldcupCategoryAdapter.WorldcupCategoryViewHolder target = this.target;
    // The same guard as the other bindings: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvVideoTitle = null;
  }
}
