/*
 * Connects a PosterFreeMovieFragment to its inflated layout. The constructor resolves the state
 * view, the scroll container and, for each of the eight categories, a "more" icon, a poster list
 * and a wrapping layout, storing each in the fragment's matching field. ButterKnife.bind in the
 * fragment's onCreateView builds this object, which is why the fields are usable right after that
 * call. unbind clears the same fields and drops the fragment reference, so it can run only once
 * per binding.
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

public class PosterFreeMovieFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private PosterFreeMovieFragment target;

  @UiThread
  public PosterFreeMovieFragment_ViewBinding(PosterFreeMovieFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name in the message, when
    // the id is missing from source or the view has another class. A layout lacking any of these
    // 26 ids therefore fails at bind time rather than on first use.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.imgMoreSinematek = Utils.findRequiredViewAsType(source, R.id.iv_more_sinematek, "field 'imgMoreSinematek'", ImageView.class);
    target.rvSinematek = Utils.findRequiredViewAsType(source, R.id.rv_sinematek, "field 'rvSinematek'", RecyclerView.class);
    target.lnSinematek = Utils.findRequiredViewAsType(source, R.id.ln_sinematek, "field 'lnSinematek'", LinearLayout.class);
    target.imgMoreNewRelease = Utils.findRequiredViewAsType(source, R.id.iv_more_new_release, "field 'imgMoreNewRelease'", ImageView.class);
    target.rvNewRelease = Utils.findRequiredViewAsType(source, R.id.rv_new_release, "field 'rvNewRelease'", RecyclerView.class);
    target.lnNewRelease = Utils.findRequiredViewAsType(source, R.id.ln_new_release, "field 'lnNewRelease'", LinearLayout.class);
    // The international icon uses R.id.iv_more_international while its list and wrapper use the
    // internasional spelling, so the layout must carry these ids exactly as written.
    target.imgMoreInternasional = Utils.findRequiredViewAsType(source, R.id.iv_more_international, "field 'imgMoreInternasional'", ImageView.class);
    target.rvInternasional = Utils.findRequiredViewAsType(source, R.id.rv_internasional, "field 'rvInternasional'", RecyclerView.class);
    target.lnInternasional = Utils.findRequiredViewAsType(source, R.id.ln_internasional, "field 'lnInternasional'", LinearLayout.class);
    target.imgMoreFestivalFilm = Utils.findRequiredViewAsType(source, R.id.iv_more_festival_film, "field 'imgMoreFestivalFilm'", ImageView.class);
    target.rvFestivalFilm = Utils.findRequiredViewAsType(source, R.id.rv_festival_film, "field 'rvFestivalFilm'", RecyclerView.class);
    target.lnFestivalFilm = Utils.findRequiredViewAsType(source, R.id.ln_festival_film, "field 'lnFestivalFilm'", LinearLayout.class);
    target.imgMoreKoreanDelight = Utils.findRequiredViewAsType(source, R.id.iv_more_korean_delight, "field 'imgMoreKoreanDelight'", ImageView.class);
    target.rvKoreanDelight = Utils.findRequiredViewAsType(source, R.id.rv_korean_delight, "field 'rvKoreanDelight'", RecyclerView.class);
    target.lnKoreanDelight = Utils.findRequiredViewAsType(source, R.id.ln_korean_delight, "field 'lnKoreanDelight'", LinearLayout.class);
    target.imgMoreFilmNasional = Utils.findRequiredViewAsType(source, R.id.iv_more_film_nasional, "field 'imgMoreFilmNasional'", ImageView.class);
    target.rvFilmNasional = Utils.findRequiredViewAsType(source, R.id.rv_film_nasional, "field 'rvFilmNasional'", RecyclerView.class);
    target.lnFilmNasional = Utils.findRequiredViewAsType(source, R.id.ln_film_nasional, "field 'lnFilmNasional'", LinearLayout.class);
    target.imgMoreAsia = Utils.findRequiredViewAsType(source, R.id.iv_more_asia, "field 'imgMoreAsia'", ImageView.class);
    target.rvAsia = Utils.findRequiredViewAsType(source, R.id.rv_asia, "field 'rvAsia'", RecyclerView.class);
    target.lnAsia = Utils.findRequiredViewAsType(source, R.id.ln_asia, "field 'lnAsia'", LinearLayout.class);
    target.imgMoreAnimasiMovie = Utils.findRequiredViewAsType(source, R.id.iv_more_animasi_movie, "field 'imgMoreAnimasiMovie'", ImageView.class);
    target.rvAnimasiMovie = Utils.findRequiredViewAsType(source, R.id.rv_animasi_movie, "field 'rvAnimasiMovie'", RecyclerView.class);
    target.lnAnimasiMovie = Utils.findRequiredViewAsType(source, R.id.ln_animasi_movie, "field 'lnAnimasiMovie'", LinearLayout.class);
    // The scroll container that the fragment hides while loading and shows on success.
    target.nvFreeMovieContent = Utils.findRequiredViewAsType(source, R.id.nv_free_movie_content, "field 'nvFreeMovieContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterFreeMovieFragment target = this.target;
    // A second unbind finds the target null and throws, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference stops this object from keeping the fragment alive and arms the check
    // above for any later call.
    this.target = null;

    // Nulling every field releases the old views, and the fragment must not touch them again until
    // a new bind.
    target.multiStateView = null;
    target.imgMoreSinematek = null;
    target.rvSinematek = null;
    target.lnSinematek = null;
    target.imgMoreNewRelease = null;
    target.rvNewRelease = null;
    target.lnNewRelease = null;
    target.imgMoreInternasional = null;
    target.rvInternasional = null;
    target.lnInternasional = null;
    target.imgMoreFestivalFilm = null;
    target.rvFestivalFilm = null;
    target.lnFestivalFilm = null;
    target.imgMoreKoreanDelight = null;
    target.rvKoreanDelight = null;
    target.lnKoreanDelight = null;
    target.imgMoreFilmNasional = null;
    target.rvFilmNasional = null;
    target.lnFilmNasional = null;
    target.imgMoreAsia = null;
    target.rvAsia = null;
    target.lnAsia = null;
    target.imgMoreAnimasiMovie = null;
    target.rvAnimasiMovie = null;
    target.lnAnimasiMovie = null;
    target.nvFreeMovieContent = null;
  }
}
