/*
 * Fills the image and two text fields of a TvodAdapter.TvODHolder by looking up views in the row
 * by resource id, and unbind later clears those same fields.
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

public class TvodAdapter$TvODHolder_ViewBinding implements Unbinder {
  private TvodAdapter.TvODHolder target;

  @UiThread
  public TvodAdapter$TvODHolder_ViewBinding(TvodAdapter.TvODHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the row or the view has another type.
    target.imgTop7 = Utils.findRequiredViewAsType(source, R.id.img_tvod, "field 'imgTop7'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvodAdapter.TvODHolder target = this.target;
    // A null target means unbind already ran, so a second call throws here. The field is cleared
    // before the views so that this check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop7 = null;
    target.tvVideoTitle = null;
    target.tvChannelName = null;
  }
}
