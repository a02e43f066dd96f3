/*
 * Looks up NewReleasedMovieFragment's poster and title in its inflated page and clears them on
 * unbind. The fragment is held as target from construction until then.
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

public class NewReleasedMovieFragment_ViewBinding implements Unbinder {
  private NewReleasedMovieFragment target;

  @UiThread
  public NewReleasedMovieFragment_ViewBinding(NewReleasedMovieFragment target, View source) {
    this.target = target;

    // source is the fragment's inflated view; each lookup fails, naming its field, if the id is
    // missing or of the wrong type.
    target.imgNewReleasedMovie = Utils.findRequiredViewAsType(source, R.id.img_new_released_movie, "field 'imgNewReleasedMovie'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReleasedMovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so unbinding twice throws.
    this.target = null;

    target.imgNewReleasedMovie = null;
    target.tvTitle = null;
  }
}
