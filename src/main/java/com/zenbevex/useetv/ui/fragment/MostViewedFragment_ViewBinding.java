/*
 * Looks up MostViewedFragment's poster image and title in its inflated page and nulls them on
 * unbind. The fragment is held as target from construction until unbind.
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

public class MostViewedFragment_ViewBinding implements Unbinder {
  private MostViewedFragment target;

  @UiThread
  public MostViewedFragment_ViewBinding(MostViewedFragment target, View source) {
    this.target = target;

    // source is the page's inflated view; each lookup fails, naming its field, if the id is
    // missing or the view is of another type.
    target.imgMostViewedMovie = Utils.findRequiredViewAsType(source, R.id.img_most_viewed_movie, "field 'imgMostViewedMovie'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MostViewedFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMostViewedMovie = null;
    target.tvTitle = null;
  }
}
