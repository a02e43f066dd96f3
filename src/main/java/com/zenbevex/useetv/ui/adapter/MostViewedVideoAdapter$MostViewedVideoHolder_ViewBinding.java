/*
 * Links the most viewed holder's poster and title fields to img_most_viewed_movie and tv_title in
 * the item view, and throws if either view is missing or has the wrong type. unbind clears the
 * stored target before nulling the fields, so calling it twice throws IllegalStateException.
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

public class MostViewedVideoAdapter$MostViewedVideoHolder_ViewBinding implements Unbinder {
  private MostViewedVideoAdapter.MostViewedVideoHolder target;

  @UiThread
  public MostViewedVideoAdapter$MostViewedVideoHolder_ViewBinding(
      MostViewedVideoAdapter.MostViewedVideoHolder target, View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_most_viewed_movie, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvVideoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MostViewedVideoAdapter.MostViewedVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvVideoTitle = null;
  }
}
