/*
 * Assigns the movie list holder's poster and title fields from img_movie_poster and tv_title in
 * the item view, and throws if either view is missing or has the wrong type. unbind nulls the
 * stored target first and then both fields, so a repeated unbind throws IllegalStateException.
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

public class MovieListAdapter$MovieListVideoHolder_ViewBinding implements Unbinder {
  private MovieListAdapter.MovieListVideoHolder target;

  @UiThread
  public MovieListAdapter$MovieListVideoHolder_ViewBinding(
      MovieListAdapter.MovieListVideoHolder target, View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_movie_poster, "field 'imgVideo'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvVideoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListAdapter.MovieListVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvVideoTitle = null;
  }
}
