/*
 * Connects a ResolutionOptionViewholder to its views and releases them later. The constructor
 * finds the resolution label, the selected-mark image and the clickable row layout by id, casting
 * each to its expected type and throwing if one is missing or mistyped. unbind nulls the three
 * fields, and a second call throws because target was already set to null.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class ResolutionOptionAdapter$ResolutionOptionViewholder_ViewBinding implements Unbinder {
  private ResolutionOptionAdapter.ResolutionOptionViewholder target;

  @UiThread
  public ResolutionOptionAdapter$ResolutionOptionViewholder_ViewBinding(ResolutionOptionAdapter.ResolutionOptionViewholder target,
      View source) {
    this.target = target;

    target.tvResolutionName = Utils.findRequiredViewAsType(source, R.id.tv_resolution_name, "field 'tvResolutionName'", TextView.class);
    target.imgResolutionSelected = Utils.findRequiredViewAsType(source, R.id.img_resolution_selected, "field 'imgResolutionSelected'", ImageView.class);
    target.rlItemResolution = Utils.findRequiredViewAsType(source, R.id.rl_item_resolution, "field 'rlItemResolution'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResolutionOptionAdapter.ResolutionOptionViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResolutionName = null;
    target.imgResolutionSelected = null;
    target.rlItemResolution = null;
  }
}
