/*
 * Connects a NewReleasedVideoViewHolder to its views and later releases them. The constructor
 * looks up the poster image and title views by id in the item view and stores them in the holder's
 * fields, throwing if either id is missing or has the wrong type. unbind clears those fields. It
 * may run only once, because the first call sets target to null and any later call throws
 * IllegalStateException.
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

public class NewReleasedMovieVideoAdapter$NewReleasedVideoViewHolder_ViewBinding implements Unbinder {
  private NewReleasedMovieVideoAdapter.NewReleasedVideoViewHolder target;

  @UiThread
  public NewReleasedMovieVideoAdapter$NewReleasedVideoViewHolder_ViewBinding(NewReleasedMovieVideoAdapter.NewReleasedVideoViewHolder target,
      View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_new_released_movie, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvVideoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReleasedMovieVideoAdapter.NewReleasedVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvVideoTitle = null;
  }
}
