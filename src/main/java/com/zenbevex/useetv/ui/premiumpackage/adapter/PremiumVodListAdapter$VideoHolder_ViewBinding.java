/*
 * Holds the view lookups for one video row holder: the constructor finds the image and two text
 * views in the row by id and assigns them into the holder. unbind clears those fields and its own
 * reference, so the holder stops pointing at the row's views.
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

public class PremiumVodListAdapter$VideoHolder_ViewBinding implements Unbinder {
  private PremiumVodListAdapter.VideoHolder target;

  @UiThread
  public PremiumVodListAdapter$VideoHolder_ViewBinding(PremiumVodListAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPackage = Utils.findRequiredViewAsType(source, R.id.tv_video_package, "field 'tvVideoPackage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumVodListAdapter.VideoHolder target = this.target;
    // A second unbind call finds the reference already null and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvVideoTitle = null;
    target.tvVideoPackage = null;
  }
}
