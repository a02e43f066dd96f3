/*
 * Fills the nine view fields of YoutubeDetailActivity from its layout for ButterKnife.bind, and
 * clears them again in unbind(). The one-argument constructor searches the window's decor view, so
 * the content view must already be set.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class YoutubeDetailActivity_ViewBinding implements Unbinder {
  private YoutubeDetailActivity target;

  @UiThread
  public YoutubeDetailActivity_ViewBinding(YoutubeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeDetailActivity_ViewBinding(YoutubeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type. A
    // layout change that drops or retypes any of these views therefore fails at bind time, not
    // when the field is first used.
    target.imgEventDetail = Utils.findRequiredViewAsType(source, R.id.img_event_detail, "field 'imgEventDetail'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUploadAt = Utils.findRequiredViewAsType(source, R.id.tv_upload_at, "field 'tvUploadAt'", TextView.class);
    target.tvOtherVideo = Utils.findRequiredViewAsType(source, R.id.tv_other_video, "field 'tvOtherVideo'", TextView.class);
    target.rvOthersVideo = Utils.findRequiredViewAsType(source, R.id.rv_others_video, "field 'rvOthersVideo'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw IllegalStateException. The assignments
    // below then drop the activity's references to all nine views.
    this.target = null;

    target.imgEventDetail = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.tvTitle = null;
    target.tvUploadAt = null;
    target.tvOtherVideo = null;
    target.rvOthersVideo = null;
    target.fab = null;
  }
}
