/*
 * Binds the image, title and package text of a favourite row to TodaysFavoriteAdapter.ViewHolder
 * and clears them on unbind. The constructor fills each field by id from the row view and fails if
 * a view is missing or of another type. Unbind nulls the target first, so calling it twice throws.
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

public class TodaysFavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodaysFavoriteAdapter.ViewHolder target;

  @UiThread
  public TodaysFavoriteAdapter$ViewHolder_ViewBinding(TodaysFavoriteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPackage = Utils.findRequiredViewAsType(source, R.id.tv_video_package, "field 'tvVideoPackage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaysFavoriteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvVideoTitle = null;
    target.tvVideoPackage = null;
  }
}
