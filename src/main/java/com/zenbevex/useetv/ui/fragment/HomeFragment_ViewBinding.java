/*
 * Assigns each view field of HomeFragment from the inflated layout by id and expected type, and
 * unbind clears them all again. The constructor runs from ButterKnife.bind, and unbind may succeed
 * only once per binding.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which marks the bindings
   * as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name goes into that exception's message.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.pagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'pagerBanner'", ViewPager.class);
    target.imgMoreTodaysFavorite = Utils.findRequiredViewAsType(source, R.id.img_more_todaysFavorite, "field 'imgMoreTodaysFavorite'", ImageView.class);
    target.pagerTodaysFavorite = Utils.findRequiredViewAsType(source, R.id.pager_todays_favorite, "field 'pagerTodaysFavorite'", ViewPager.class);
    target.lnTodaysFavorite = Utils.findRequiredViewAsType(source, R.id.ln_todays_favorite, "field 'lnTodaysFavorite'", LinearLayout.class);
    target.imgMoreNewReleasedMovie = Utils.findRequiredViewAsType(source, R.id.img_more_new_released_movie, "field 'imgMoreNewReleasedMovie'", ImageView.class);
    target.pagerNewRelease = Utils.findRequiredViewAsType(source, R.id.pager_new_release, "field 'pagerNewRelease'", ViewPager.class);
    target.lnNewReleasedMovie = Utils.findRequiredViewAsType(source, R.id.ln_new_released_movie, "field 'lnNewReleasedMovie'", LinearLayout.class);
    target.pagerMostMovieViewed = Utils.findRequiredViewAsType(source, R.id.pager_most_movie_viewed, "field 'pagerMostMovieViewed'", ViewPager.class);
    target.lnMostMovieViewed = Utils.findRequiredViewAsType(source, R.id.ln_most_movie_viewed, "field 'lnMostMovieViewed'", LinearLayout.class);
    target.imgMoreHappening = Utils.findRequiredViewAsType(source, R.id.img_more_happening, "field 'imgMoreHappening'", ImageView.class);
    target.pagerHappening = Utils.findRequiredViewAsType(source, R.id.pager_happening, "field 'pagerHappening'", ViewPager.class);
    target.lnHapperning = Utils.findRequiredViewAsType(source, R.id.ln_happerning, "field 'lnHapperning'", LinearLayout.class);
    target.imgMoreWhatsOn = Utils.findRequiredViewAsType(source, R.id.img_more_whats_on, "field 'imgMoreWhatsOn'", ImageView.class);
    target.pagerWhatsOn = Utils.findRequiredViewAsType(source, R.id.pager_whats_on, "field 'pagerWhatsOn'", ViewPager.class);
    target.lnWhatsOn = Utils.findRequiredViewAsType(source, R.id.ln_whats_on, "field 'lnWhatsOn'", LinearLayout.class);
    target.nvHomeContent = Utils.findRequiredViewAsType(source, R.id.nv_home_content, "field 'nvHomeContent'", NestedScrollView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the inflated view hierarchy.
    target.multiStateView = null;
    target.pagerBanner = null;
    target.imgMoreTodaysFavorite = null;
    target.pagerTodaysFavorite = null;
    target.lnTodaysFavorite = null;
    target.imgMoreNewReleasedMovie = null;
    target.pagerNewRelease = null;
    target.lnNewReleasedMovie = null;
    target.pagerMostMovieViewed = null;
    target.lnMostMovieViewed = null;
    target.imgMoreHappening = null;
    target.pagerHappening = null;
    target.lnHapperning = null;
    target.imgMoreWhatsOn = null;
    target.pagerWhatsOn = null;
    target.lnWhatsOn = null;
    target.nvHomeContent = null;
    target.circleIndicator = null;
  }
}
