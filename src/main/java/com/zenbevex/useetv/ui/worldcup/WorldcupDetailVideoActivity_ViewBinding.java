/*
 * Copies the nine views of the video detail layout, including the toolbar, app bar, grid and play
 * button, into the detail activity's fields. With only the activity given, the search starts at
 * its window's decor view. Otherwise it starts at the given root, and each id is resolved and cast
 * to its field's type. unbind releases the activity and resets all nine fields to null, and a
 * second call throws.
 */
package com.zenbevex.useetv.ui.worldcup;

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

public class WorldcupDetailVideoActivity_ViewBinding implements Unbinder {
  private WorldcupDetailVideoActivity target;

  @UiThread
  public WorldcupDetailVideoActivity_ViewBinding(WorldcupDetailVideoActivity target) {
    // The search root is the whole window, so the layout must already be set on the activity when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorldcupDetailVideoActivity_ViewBinding(WorldcupDetailVideoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the quoted field in
    // the message.
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_video_detail, "field 'imgDetail'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvOtherVideo = Utils.findRequiredViewAsType(source, R.id.tv_other_video, "field 'tvOtherVideo'", TextView.class);
    target.rvOthersVideo = Utils.findRequiredViewAsType(source, R.id.rv_others_video, "field 'rvOthersVideo'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldcupDetailVideoActivity target = this.target;
    // This guard makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // activity even if a later step fails.
    this.target = null;

    target.imgDetail = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvOtherVideo = null;
    target.rvOthersVideo = null;
    target.fab = null;
  }
}
