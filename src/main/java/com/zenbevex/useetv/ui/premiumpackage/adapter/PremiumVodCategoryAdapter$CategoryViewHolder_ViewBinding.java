/*
 * Finds the category row's image and name views by id at construction and writes them into
 * CategoryViewHolder's two fields. unbind nulls its holder reference first and then both fields.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

/**
 * Fills CategoryViewHolder's image and name fields from the row, and clears them on unbind.
 */
public class PremiumVodCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private PremiumVodCategoryAdapter.CategoryViewHolder target;

  @UiThread
  public PremiumVodCategoryAdapter$CategoryViewHolder_ViewBinding(
      PremiumVodCategoryAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.imgItemMenu = Utils.findRequiredViewAsType(source, R.id.img_item_menu, "field 'imgItemMenu'", ImageView.class);
    // The name view's id is tv_item_menu_name, not the field's name. A row without it, or with a
    // non-TextView under that id, throws an error naming tvItemName.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_menu_name, "field 'tvItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumVodCategoryAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind throw at the null check
    // above.
    this.target = null;

    target.imgItemMenu = null;
    target.tvItemName = null;
  }
}
