/*
 * Binds the menu item holder's image and name fields to the views img_item_menu and
 * tv_item_menu_name in the item view, and nulls both fields on unbind. Each lookup throws if the
 * view is missing or has the wrong type. unbind clears the stored target first, so calling it a
 * second time throws IllegalStateException.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class MenuCategoryAdapter$MenuCategoryViewHolder_ViewBinding implements Unbinder {
  private MenuCategoryAdapter.MenuCategoryViewHolder target;

  @UiThread
  public MenuCategoryAdapter$MenuCategoryViewHolder_ViewBinding(
      MenuCategoryAdapter.MenuCategoryViewHolder target, View source) {
    this.target = target;

    target.imgItemMenu = Utils.findRequiredViewAsType(source, R.id.img_item_menu, "field 'imgItemMenu'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_menu_name, "field 'tvItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCategoryAdapter.MenuCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemMenu = null;
    target.tvItemName = null;
  }
}
