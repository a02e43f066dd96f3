/*
 * Finds the banner image and banner title views in a YoutubeAdapter.YoutubeVideoViewHolder row and
 * assigns them to the holder's fields. unbind clears both, and only the first unbind call
 * succeeds.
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

public class YoutubeAdapter$YoutubeVideoViewHolder_ViewBinding implements Unbinder {
  private YoutubeAdapter.YoutubeVideoViewHolder target;

  @UiThread
  public YoutubeAdapter$YoutubeVideoViewHolder_ViewBinding(YoutubeAdapter.YoutubeVideoViewHolder target,
      View source) {
    this.target = target;

    // imgVideo comes from img_banner and tvVideoTitle from tv_banner_title. An absent id throws an
    // error naming the quoted field.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvVideoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeAdapter.YoutubeVideoViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvVideoTitle = null;
  }
}
