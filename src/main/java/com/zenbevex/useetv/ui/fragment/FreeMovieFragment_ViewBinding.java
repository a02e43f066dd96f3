/*
 * Connects FreeMovieFragment's annotated fields to the views of its inflated layout and later
 * releases them. The constructor, reached through ButterKnife.bind in onCreateView, looks up each
 * view by id in the source hierarchy and assigns it directly to the fragment's field; unbind
 * clears those same fields and the stored target. The two calls pair up: one constructor call,
 * then at most one unbind, since a second unbind throws.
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

/**
 * Holds the fragment only between binding and unbinding; a null target marks the bindings as
 * cleared.
 */
public class FreeMovieFragment_ViewBinding implements Unbinder {
  private FreeMovieFragment target;

  /**
   * Direct field assignment works because the fragment's bound fields have package access and this
   * class shares their package.
   */
  @UiThread
  public FreeMovieFragment_ViewBinding(FreeMovieFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing from
    // the layout or the view is not of the given class, so a layout lacking any of these ids
    // cannot be bound at all.
    target.progressBarFreeMovie = Utils.findRequiredViewAsType(source, R.id.progress_bar_free_movie, "field 'progressBarFreeMovie'", ProgressBar.class);
    target.imgMoreSinematek = Utils.findRequiredViewAsType(source, R.id.iv_more_sinematek, "field 'imgMoreSinematek'", ImageView.class);
    target.pagerSinematek = Utils.findRequiredViewAsType(source, R.id.pager_sinematek, "field 'pagerSinematek'", ViewPager.class);
    target.lnSinematek = Utils.findRequiredViewAsType(source, R.id.ln_sinematek, "field 'lnSinematek'", LinearLayout.class);
    target.imgMoreNewRelease = Utils.findRequiredViewAsType(source, R.id.iv_more_new_release, "field 'imgMoreNewRelease'", ImageView.class);
    target.pagerNewRelease = Utils.findRequiredViewAsType(source, R.id.pager_new_release, "field 'pagerNewRelease'", ViewPager.class);
    target.lnNewRelease = Utils.findRequiredViewAsType(source, R.id.ln_new_release, "field 'lnNewRelease'", LinearLayout.class);
    // This binding uses the id iv_more_international, so the layout must carry exactly that id,
    // not one spelled like the field.
    target.imgMoreInternasional = Utils.findRequiredViewAsType(source, R.id.iv_more_international, "field 'imgMoreInternasional'", ImageView.class);
    target.pagerInternasional = Utils.findRequiredViewAsType(source, R.id.pager_internasional, "field 'pagerInternasional'", ViewPager.class);
    target.lnInternasional = Utils.findRequiredViewAsType(source, R.id.ln_internasional, "field 'lnInternasional'", LinearLayout.class);
    target.imgMoreFestivalFilm = Utils.findRequiredViewAsType(source, R.id.iv_more_festival_film, "field 'imgMoreFestivalFilm'", ImageView.class);
    target.pagerFestivalFilm = Utils.findRequiredViewAsType(source, R.id.pager_festival_film, "field 'pagerFestivalFilm'", ViewPager.class);
    target.lnFestivalFilm = Utils.findRequiredViewAsType(source, R.id.ln_festival_film, "field 'lnFestivalFilm'", LinearLayout.class);
    target.imgMoreKoreanDelight = Utils.findRequiredViewAsType(source, R.id.iv_more_korean_delight, "field 'imgMoreKoreanDelight'", ImageView.class);
    target.pagerKoreanDelight = Utils.findRequiredViewAsType(source, R.id.pager_korean_delight, "field 'pagerKoreanDelight'", ViewPager.class);
    target.lnKoreanDelight = Utils.findRequiredViewAsType(source, R.id.ln_korean_delight, "field 'lnKoreanDelight'", LinearLayout.class);
    target.imgMoreFilmNasional = Utils.findRequiredViewAsType(source, R.id.iv_more_film_nasional, "field 'imgMoreFilmNasional'", ImageView.class);
    target.pagerFilmNasional = Utils.findRequiredViewAsType(source, R.id.pager_film_nasional, "field 'pagerFilmNasional'", ViewPager.class);
    target.lnFilmNasional = Utils.findRequiredViewAsType(source, R.id.ln_film_nasional, "field 'lnFilmNasional'", LinearLayout.class);
    target.imgMoreAsia = Utils.findRequiredViewAsType(source, R.id.iv_more_asia, "field 'imgMoreAsia'", ImageView.class);
    target.pagerAsia = Utils.findRequiredViewAsType(source, R.id.pager_asia, "field 'pagerAsia'", ViewPager.class);
    target.lnAsia = Utils.findRequiredViewAsType(source, R.id.ln_asia, "field 'lnAsia'", LinearLayout.class);
    target.imgMoreAnimasiMovie = Utils.findRequiredViewAsType(source, R.id.iv_more_animasi_movie, "field 'imgMoreAnimasiMovie'", ImageView.class);
    target.pagerAnimasiMovie = Utils.findRequiredViewAsType(source, R.id.pager_animasi_movie, "field 'pagerAnimasiMovie'", ViewPager.class);
    target.lnAnimasiMovie = Utils.findRequiredViewAsType(source, R.id.ln_animasi_movie, "field 'lnAnimasiMovie'", LinearLayout.class);
    // Bound last; its visibility is what onGetMovieSuccess sets to reveal all sections at once.
    target.nvFreeMovieContent = Utils.findRequiredViewAsType(source, R.id.nv_free_movie_content, "field 'nvFreeMovieContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeMovieFragment target = this.target;
    // A second unbind is an error: the first call nulls target, so the next one finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding object keeps no reference to the fragment after the
    // call.
    this.target = null;

    // Each field is nulled so the fragment stops pointing at views of a discarded layout;
    // FreeMovieFragment code that runs after this would find these fields null.
    target.progressBarFreeMovie = null;
    target.imgMoreSinematek = null;
    target.pagerSinematek = null;
    target.lnSinematek = null;
    target.imgMoreNewRelease = null;
    target.pagerNewRelease = null;
    target.lnNewRelease = null;
    target.imgMoreInternasional = null;
    target.pagerInternasional = null;
    target.lnInternasional = null;
    target.imgMoreFestivalFilm = null;
    target.pagerFestivalFilm = null;
    target.lnFestivalFilm = null;
    target.imgMoreKoreanDelight = null;
    target.pagerKoreanDelight = null;
    target.lnKoreanDelight = null;
    target.imgMoreFilmNasional = null;
    target.pagerFilmNasional = null;
    target.lnFilmNasional = null;
    target.imgMoreAsia = null;
    target.pagerAsia = null;
    target.lnAsia = null;
    target.imgMoreAnimasiMovie = null;
    target.pagerAnimasiMovie = null;
    target.lnAnimasiMovie = null;
    target.nvFreeMovieContent = null;
  }
}
