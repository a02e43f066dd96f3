/*
 * Implements ButterKnife's Unbinder for VideoPlayerActivity. The constructors fill the player's
 * view fields from a root view, the window's decor view by default, and unbind nulls them again.
 * Most lookups also check the view's class, so the layout must provide each id with a matching
 * type or binding throws.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.zenbevex.useetv.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvErrorPlay = Utils.findRequiredViewAsType(source, R.id.tv_error_play, "field 'tvErrorPlay'", TextView.class);
    target.framePlayer = Utils.findRequiredViewAsType(source, R.id.frame_player, "field 'framePlayer'", RelativeLayout.class);
    // viewLeft and viewRight are fetched with findRequiredView, with no class check, so any View
    // type in the layout is accepted for these ids.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.lnBuffering = Utils.findRequiredViewAsType(source, R.id.ln_buffering, "field 'lnBuffering'", LinearLayout.class);
    // The field bottomSheets is bound from the id bottom_sheet; renaming either side means
    // changing this line.
    target.bottomSheets = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheets'", LinearLayout.class);
    target.imgExpandCollapse = Utils.findRequiredViewAsType(source, R.id.img_expand_collapse, "field 'imgExpandCollapse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // The guard lets unbind run once; target is cleared before the fields, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once it no longer
    // needs them.
    target.videoView = null;
    target.progressbar = null;
    target.tvErrorPlay = null;
    target.framePlayer = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.lnBuffering = null;
    target.bottomSheets = null;
    target.imgExpandCollapse = null;
  }
}
