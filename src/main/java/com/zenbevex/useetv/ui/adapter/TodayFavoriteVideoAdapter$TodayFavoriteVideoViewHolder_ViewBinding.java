/*
 * Binds the image and title of a favourite-video card to
 * TodayFavoriteVideoAdapter.TodayFavoriteVideoViewHolder and clears them on unbind. The fields
 * imgVideo and tvVideoTitle take the views with ids img_banner and tv_banner_title, and each
 * lookup fails if the view is missing or of another type. Unbind nulls the target first, so a
 * second call throws.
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

public class TodayFavoriteVideoAdapter$TodayFavoriteVideoViewHolder_ViewBinding implements Unbinder {
  private TodayFavoriteVideoAdapter.TodayFavoriteVideoViewHolder target;

  @UiThread
  public TodayFavoriteVideoAdapter$TodayFavoriteVideoViewHolder_ViewBinding(TodayFavoriteVideoAdapter.TodayFavoriteVideoViewHolder target,
      View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvVideoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFavoriteVideoAdapter.TodayFavoriteVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvVideoTitle = null;
  }
}
