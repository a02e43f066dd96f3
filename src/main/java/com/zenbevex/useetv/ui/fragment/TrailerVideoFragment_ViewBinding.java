/*
 * Connects TrailerVideoFragment's two view fields to the views in an inflated layout, and clears
 * them again later. The constructor looks up each view by id and type and fails if one is missing
 * or of another type. unbind() nulls both fields and the target, so a second unbind() throws
 * IllegalStateException because target is already null.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class TrailerVideoFragment_ViewBinding implements Unbinder {
  private TrailerVideoFragment target;

  @UiThread
  public TrailerVideoFragment_ViewBinding(TrailerVideoFragment target, View source) {
    this.target = target;

    target.imgTrailerVideo = Utils.findRequiredViewAsType(source, R.id.img_trailer_video, "field 'imgTrailerVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_trailervideo, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailerVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTrailerVideo = null;
    target.tvTitle = null;
  }
}
