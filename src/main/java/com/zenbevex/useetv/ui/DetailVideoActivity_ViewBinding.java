/*
 * Assigns DetailVideoActivity's view fields, from the text views and poster image to the toolbar,
 * collapsing layout, app bar and floating button, and clears them on unbind. The single-argument
 * constructor roots every lookup at the activity window's decor view, and the two-argument one can
 * take any root view that holds these ids. unbind nulls the stored target before the fields, which
 * makes a repeated call fail instead of running twice.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class DetailVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private DetailVideoActivity target;

  @UiThread
  public DetailVideoActivity_ViewBinding(DetailVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailVideoActivity_ViewBinding(DetailVideoActivity target, View source) {
    this.target = target;

    // Fails with a message naming tvGenre if the id is missing under source or is not a TextView;
    // the other lookups follow the same rule.
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tv_genre_video, "field 'tvGenre'", TextView.class);
    target.tvPackageType = Utils.findRequiredViewAsType(source, R.id.tv_package_video, "field 'tvPackageType'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration_video, "field 'tvDuration'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_video, "field 'tvPrice'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis_video, "field 'tvSynopsis'", TextView.class);
    target.imgTrailler = Utils.findRequiredViewAsType(source, R.id.img_trailer_video, "field 'imgTrailler'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailVideoActivity target = this.target;
    // Reached when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object still
    // exists.
    target.tvGenre = null;
    target.tvPackageType = null;
    target.tvDuration = null;
    target.tvPrice = null;
    target.tvSynopsis = null;
    target.imgTrailler = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.fab = null;
  }
}
