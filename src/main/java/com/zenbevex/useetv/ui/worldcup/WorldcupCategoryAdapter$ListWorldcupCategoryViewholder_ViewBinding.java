/*
 * Fills the icon and name fields of a list-mode category row holder from its row view, and clears
 * them on unbind, so that the holder's bind method can write into them.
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

public class WorldcupCategoryAdapter$ListWorldcupCategoryViewholder_ViewBinding implements Unbinder {
  private WorldcupCategoryAdapter.ListWorldcupCategoryViewholder target;

  @UiThread
  public WorldcupCategoryAdapter$ListWorldcupCategoryViewholder_ViewBinding(WorldcupCategoryAdapter.ListWorldcupCategoryViewholder target, View source) {
    this.target = target;

    // Both lookups fail immediately if the row layout lacks the id or the view has a different
    // type, instead of leaving a null field.
    target.imgItemMenu = Utils.findRequiredViewAsType(source, R.id.img_item_menu, "field 'imgItemMenu'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_menu_name, "field 'tvItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldcupCategoryAdapter.ListWorldcupCategoryViewholder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemMenu = null;
    target.tvItemName = null;
  }
}
