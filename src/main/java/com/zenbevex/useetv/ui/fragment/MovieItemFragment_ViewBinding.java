/*
 * Finds MovieItemFragment's poster and title in its inflated page and nulls them on unbind. The
 * fragment stays referenced as target until unbind.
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

public class MovieItemFragment_ViewBinding implements Unbinder {
  private MovieItemFragment target;

  @UiThread
  public MovieItemFragment_ViewBinding(MovieItemFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming its field, when the id is missing or the view has another type.
    target.imgMoviePoster = Utils.findRequiredViewAsType(source, R.id.img_movie_poster, "field 'imgMoviePoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieItemFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMoviePoster = null;
    target.tvTitle = null;
  }
}
