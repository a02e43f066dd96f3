/*
 * Copies the image and name views of one list row into a row holder's fields, and nulls them again
 * on unbind. A row has no window of its own, so the only constructor takes the row view as the
 * search root.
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

public class WorldcupCategoryVideosAdapter$ListWorldcupCategoryViewholder_ViewBinding implements Unbinder {
  private WorldcupCategoryVideosAdapter.ListWorldcupCategoryViewholder target;

  @UiThread
  public WorldcupCategoryVideosAdapter$ListWorldcupCategoryViewholder_ViewBinding(
      WorldcupCategoryVideosAdapter.ListWorldcupCategoryViewholder target, View source) {
    this.target = target;

    // Both ids must exist under the row view with the given types, or construction throws.
    target.imgItemMenu = Utils.findRequiredViewAsType(source, R.id.img_item_menu, "field 'imgItemMenu'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_menu_name, "field 'tvItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldcupCategoryVideosAdapter.ListWorldcupCategoryViewholder target = this.target;
    // unbind succeeds once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemMenu = null;
    target.tvItemName = null;
  }
}
