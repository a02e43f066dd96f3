/*
 * Connects a PosterHomeFragment to its inflated layout. The constructor resolves nineteen views by
 * id and stores each in the fragment's field, and unbind nulls all of them and drops the fragment
 * reference. The views cover a state view, a banner pager with its circle indicator, a scroll
 * container, a frame, and five sections. Each section pairs a list or pager with a wrapping
 * layout, and every section but the most-viewed one also has a "more" icon. unbind can run only
 * once per binding.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;

import me.relex.circleindicator.CircleIndicator;

public class PosterHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private PosterHomeFragment target;

  @UiThread
  public PosterHomeFragment_ViewBinding(PosterHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another class, so every one of these ids must be in the layout.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.pagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'pagerBanner'", ViewPager.class);
    target.imgMoreTodaysFavorite = Utils.findRequiredViewAsType(source, R.id.img_more_todaysFavorite, "field 'imgMoreTodaysFavorite'", ImageView.class);
    target.rvTodaysFavorite = Utils.findRequiredViewAsType(source, R.id.rv_todays_favorite, "field 'rvTodaysFavorite'", RecyclerView.class);
    target.lnTodaysFavorite = Utils.findRequiredViewAsType(source, R.id.ln_todays_favorite, "field 'lnTodaysFavorite'", LinearLayout.class);
    target.imgMoreNewReleasedMovie = Utils.findRequiredViewAsType(source, R.id.img_more_new_released_movie, "field 'imgMoreNewReleasedMovie'", ImageView.class);
    target.rvNewRelease = Utils.findRequiredViewAsType(source, R.id.rv_new_release, "field 'rvNewRelease'", RecyclerView.class);
    target.lnNewReleasedMovie = Utils.findRequiredViewAsType(source, R.id.ln_new_released_movie, "field 'lnNewReleasedMovie'", LinearLayout.class);
    // The most-viewed section binds only its list and its wrapper and has no "more" icon field.
    target.rvMostMovieViewed = Utils.findRequiredViewAsType(source, R.id.rv_most_movie_viewed, "field 'rvMostMovieViewed'", RecyclerView.class);
    target.lnMostMovieViewed = Utils.findRequiredViewAsType(source, R.id.ln_most_movie_viewed, "field 'lnMostMovieViewed'", LinearLayout.class);
    target.imgMoreHappening = Utils.findRequiredViewAsType(source, R.id.img_more_happening, "field 'imgMoreHappening'", ImageView.class);
    target.rvHappening = Utils.findRequiredViewAsType(source, R.id.rv_happening, "field 'rvHappening'", RecyclerView.class);
    target.lnHapperning = Utils.findRequiredViewAsType(source, R.id.ln_happerning, "field 'lnHapperning'", LinearLayout.class);
    target.imgMoreWhatsOn = Utils.findRequiredViewAsType(source, R.id.img_more_whats_on, "field 'imgMoreWhatsOn'", ImageView.class);
    // The What's On section uses a ViewPager where the other sections use a RecyclerView.
    target.pagerWhatsOn = Utils.findRequiredViewAsType(source, R.id.pager_whats_on, "field 'pagerWhatsOn'", ViewPager.class);
    target.lnWhatsOn = Utils.findRequiredViewAsType(source, R.id.ln_whats_on, "field 'lnWhatsOn'", LinearLayout.class);
    target.nvHomeContent = Utils.findRequiredViewAsType(source, R.id.nv_home_content, "field 'nvHomeContent'", NestedScrollView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.frameWorldcup = Utils.findRequiredViewAsType(source, R.id.frame_worldcup, "field 'frameWorldcup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterHomeFragment target = this.target;
    // Throws on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen fields so the fragment keeps no views from the released layout.
    target.multiStateView = null;
    target.pagerBanner = null;
    target.imgMoreTodaysFavorite = null;
    target.rvTodaysFavorite = null;
    target.lnTodaysFavorite = null;
    target.imgMoreNewReleasedMovie = null;
    target.rvNewRelease = null;
    target.lnNewReleasedMovie = null;
    target.rvMostMovieViewed = null;
    target.lnMostMovieViewed = null;
    target.imgMoreHappening = null;
    target.rvHappening = null;
    target.lnHapperning = null;
    target.imgMoreWhatsOn = null;
    target.pagerWhatsOn = null;
    target.lnWhatsOn = null;
    target.nvHomeContent = null;
    target.circleIndicator = null;
    target.frameWorldcup = null;
  }
}
