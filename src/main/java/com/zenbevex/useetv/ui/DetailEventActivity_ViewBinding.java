/*
 * Connects the activity's view fields to the views in its layout, and later clears them. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given root and casts the result, using the quoted field name in the error when
 * a view is missing or has another type. unbind can succeed only once, because it clears its
 * target before the fields and throws if called again.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DetailEventActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private DetailEventActivity target;

  @UiThread
  public DetailEventActivity_ViewBinding(DetailEventActivity target) {
    // The decor view is the whole window, so this works only after setContentView, which onCreate
    // calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailEventActivity_ViewBinding(DetailEventActivity target, View source) {
    this.target = target;

    // The activity's bound fields are package-private, which lets this class in the same package
    // assign them directly.
    target.tvEventPlace = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'tvEventPlace'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
    target.tvSynopsisEvent = Utils.findRequiredViewAsType(source, R.id.tv_synopsis_event, "field 'tvSynopsisEvent'", HtmlTextView.class);
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.img_event_detail, "field 'imgEvent'", ImageView.class);
    target.imgTrailler = Utils.findRequiredViewAsType(source, R.id.img_trailler, "field 'imgTrailler'", ImageView.class);
    target.imgPlayTrailer = Utils.findRequiredViewAsType(source, R.id.img_play_trailer, "field 'imgPlayTrailer'", ImageView.class);
    target.lnTrailer = Utils.findRequiredViewAsType(source, R.id.ln_trailer, "field 'lnTrailer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated call fails at the check
    // above instead of nulling the fields twice.
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.tvEventPlace = null;
    target.tvEventTime = null;
    target.tvSynopsisEvent = null;
    target.imgEvent = null;
    target.imgTrailler = null;
    target.imgPlayTrailer = null;
    target.lnTrailer = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.fab = null;
    target.progressbar = null;
    target.lnContent = null;
  }
}
