/*
 * Binds DetailMovieActivity's annotated view fields to views found by id under a given root, and
 * clears them again on unbind. ButterKnife.bind(this) in the activity creates this class through
 * the one-argument constructor, which uses the window's decor view as the root. For that reason,
 * setContentView must run before binding, as it does in onCreate. Every lookup is required: a
 * missing id or a view of the wrong type makes construction fail, with the field name in the
 * message.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.view.ScrollDisabledListView;

/**
 * Holds the activity between binding and unbind; unbind uses a null here to detect a second call.
 */
public class DetailMovieActivity_ViewBinding implements Unbinder {
  private DetailMovieActivity target;

  @UiThread
  public DetailMovieActivity_ViewBinding(DetailMovieActivity target) {
    // Delegates to the two-argument form with the decor view, which contains the content view that
    // setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailMovieActivity_ViewBinding(DetailMovieActivity target, View source) {
    this.target = target;

    // Each call finds the view under source by id and casts it to the given class; the string
    // names the field in the error raised when the view is absent or of another type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tvGenre'", TextView.class);
    target.tvPackageType = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'tvPackageType'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", ExpandableTextView.class);
    target.imgTrailler = Utils.findRequiredViewAsType(source, R.id.img_trailler, "field 'imgTrailler'", ImageView.class);
    target.imgPlayTrailer = Utils.findRequiredViewAsType(source, R.id.img_play_trailer, "field 'imgPlayTrailer'", ImageView.class);
    target.tvTotalReview = Utils.findRequiredViewAsType(source, R.id.tv_total_review, "field 'tvTotalReview'", TextView.class);
    // The lvReview field is looked up by R.id.ln_review, so the list in the layout must carry that
    // id.
    target.lvReview = Utils.findRequiredViewAsType(source, R.id.ln_review, "field 'lvReview'", ScrollDisabledListView.class);
    target.lnReviewContainer = Utils.findRequiredViewAsType(source, R.id.ln_review_container, "field 'lnReviewContainer'", LinearLayout.class);
    target.imgMovie = Utils.findRequiredViewAsType(source, R.id.img_movie, "field 'imgMovie'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.lnTrailer = Utils.findRequiredViewAsType(source, R.id.ln_trailer, "field 'lnTrailer'", LinearLayout.class);
    target.lnReviewPanel = Utils.findRequiredViewAsType(source, R.id.ln_review_panel, "field 'lnReviewPanel'", LinearLayout.class);
    target.nvDetailMovie = Utils.findRequiredViewAsType(source, R.id.nv_detail_movie, "field 'nvDetailMovie'", NestedScrollView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tvDirector'", TextView.class);
    target.lnDirector = Utils.findRequiredViewAsType(source, R.id.ln_director, "field 'lnDirector'", LinearLayout.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
    target.lnActor = Utils.findRequiredViewAsType(source, R.id.ln_actor, "field 'lnActor'", LinearLayout.class);
    target.btnSynopsisMore = Utils.findRequiredViewAsType(source, R.id.btn_synopsis_more, "field 'btnSynopsisMore'", Button.class);
    target.btnAddReview = Utils.findRequiredViewAsType(source, R.id.btn_add_review, "field 'btnAddReview'", Button.class);
  }

  /**
   * Clears the target reference first, then nulls the same 26 fields the constructor set, so the
   * activity stops holding its views; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailMovieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.tvGenre = null;
    target.tvPackageType = null;
    target.tvDuration = null;
    target.tvPrice = null;
    target.tvSynopsis = null;
    target.imgTrailler = null;
    target.imgPlayTrailer = null;
    target.tvTotalReview = null;
    target.lvReview = null;
    target.lnReviewContainer = null;
    target.imgMovie = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.fab = null;
    target.lnTrailer = null;
    target.lnReviewPanel = null;
    target.nvDetailMovie = null;
    target.multiStateView = null;
    target.tvDirector = null;
    target.lnDirector = null;
    target.tvActor = null;
    target.lnActor = null;
    target.btnSynopsisMore = null;
    target.btnAddReview = null;
  }
}
