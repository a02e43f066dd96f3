/*
 * Connects each @BindView field of PosterPremiumMovieFragment to its view in the inflated layout,
 * and clears those links again on unbind. The constructor looks up each view by id and casts it to
 * the field's type; ButterKnife's findRequiredViewAsType fails if the view is missing or has
 * another type. unbind can run only once.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;

public class PosterPremiumMovieFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which marks them cleared.
   */
  private PosterPremiumMovieFragment target;

  @UiThread
  public PosterPremiumMovieFragment_ViewBinding(PosterPremiumMovieFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the lookup fails.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.imgMoreNewMovie = Utils.findRequiredViewAsType(source, R.id.img_more_new_movie, "field 'imgMoreNewMovie'", ImageView.class);
    target.rvNewMovie = Utils.findRequiredViewAsType(source, R.id.rv_new_movie, "field 'rvNewMovie'", RecyclerView.class);
    target.lnNewMovie = Utils.findRequiredViewAsType(source, R.id.ln_new_movie, "field 'lnNewMovie'", LinearLayout.class);
    target.imgMoreMovies = Utils.findRequiredViewAsType(source, R.id.img_more_movies, "field 'imgMoreMovies'", ImageView.class);
    target.rvMovies = Utils.findRequiredViewAsType(source, R.id.rv_movies, "field 'rvMovies'", RecyclerView.class);
    target.lnMovies = Utils.findRequiredViewAsType(source, R.id.ln_movies, "field 'lnMovies'", LinearLayout.class);
    target.imgMoreKids = Utils.findRequiredViewAsType(source, R.id.img_more_kids, "field 'imgMoreKids'", ImageView.class);
    target.rvKids = Utils.findRequiredViewAsType(source, R.id.rv_kids, "field 'rvKids'", RecyclerView.class);
    target.lnKids = Utils.findRequiredViewAsType(source, R.id.ln_kids, "field 'lnKids'", LinearLayout.class);
    target.nvPremiumMovieContent = Utils.findRequiredViewAsType(source, R.id.nv_premium_movie_content, "field 'nvPremiumMovieContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterPremiumMovieFragment target = this.target;
    // A second unbind throws instead of clearing a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the destroyed view tree.
    target.multiStateView = null;
    target.imgMoreNewMovie = null;
    target.rvNewMovie = null;
    target.lnNewMovie = null;
    target.imgMoreMovies = null;
    target.rvMovies = null;
    target.lnMovies = null;
    target.imgMoreKids = null;
    target.rvKids = null;
    target.lnKids = null;
    target.nvPremiumMovieContent = null;
  }
}
