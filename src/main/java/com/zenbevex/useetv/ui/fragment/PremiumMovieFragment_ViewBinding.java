/*
 * Connects each @BindView field of PremiumMovieFragment to its view in the inflated layout, and
 * clears those links again on unbind. The constructor looks up each view by id and casts it to the
 * field's type; ButterKnife's findRequiredViewAsType fails if the view is missing or has another
 * type. unbind can run only once.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PremiumMovieFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which marks them cleared.
   */
  private PremiumMovieFragment target;

  @UiThread
  public PremiumMovieFragment_ViewBinding(PremiumMovieFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the lookup fails.
    target.progressBarPremiumMovie = Utils.findRequiredViewAsType(source, R.id.progress_bar_premium_movie, "field 'progressBarPremiumMovie'", ProgressBar.class);
    target.imgMoreNewMovie = Utils.findRequiredViewAsType(source, R.id.img_more_new_movie, "field 'imgMoreNewMovie'", ImageView.class);
    target.pagerNewMovie = Utils.findRequiredViewAsType(source, R.id.pager_new_movie, "field 'pagerNewMovie'", ViewPager.class);
    target.lnNewMovie = Utils.findRequiredViewAsType(source, R.id.ln_new_movie, "field 'lnNewMovie'", LinearLayout.class);
    target.imgMoreMovies = Utils.findRequiredViewAsType(source, R.id.img_more_movies, "field 'imgMoreMovies'", ImageView.class);
    target.pagerMovies = Utils.findRequiredViewAsType(source, R.id.pager_movies, "field 'pagerMovies'", ViewPager.class);
    target.lnMovies = Utils.findRequiredViewAsType(source, R.id.ln_movies, "field 'lnMovies'", LinearLayout.class);
    target.imgMoreKids = Utils.findRequiredViewAsType(source, R.id.img_more_kids, "field 'imgMoreKids'", ImageView.class);
    target.pagerKids = Utils.findRequiredViewAsType(source, R.id.pager_kids, "field 'pagerKids'", ViewPager.class);
    target.lnKids = Utils.findRequiredViewAsType(source, R.id.ln_kids, "field 'lnKids'", LinearLayout.class);
    target.nvPremiumMovieContent = Utils.findRequiredViewAsType(source, R.id.nv_premium_movie_content, "field 'nvPremiumMovieContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumMovieFragment target = this.target;
    // A second unbind throws instead of clearing a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the destroyed view tree.
    target.progressBarPremiumMovie = null;
    target.imgMoreNewMovie = null;
    target.pagerNewMovie = null;
    target.lnNewMovie = null;
    target.imgMoreMovies = null;
    target.pagerMovies = null;
    target.lnMovies = null;
    target.imgMoreKids = null;
    target.pagerKids = null;
    target.lnKids = null;
    target.nvPremiumMovieContent = null;
  }
}
