/*
 * Copies the views of the category-videos screen's layout into the activity's fields, and later
 * clears them. The one-argument constructor searches the activity's whole window. The two-argument
 * constructor looks up each id under the given root and casts the result to the field's type.
 * unbind drops the binding's link to the activity and nulls every field it set, and it can succeed
 * only once per binding.
 */
package com.zenbevex.useetv.ui.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class WorldcupCategoryVideosActivity_ViewBinding implements Unbinder {
  private WorldcupCategoryVideosActivity target;

  @UiThread
  public WorldcupCategoryVideosActivity_ViewBinding(WorldcupCategoryVideosActivity target) {
    // The decor view is the root of the whole window, so this constructor works only after
    // setContentView has installed the layout holding these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorldcupCategoryVideosActivity_ViewBinding(WorldcupCategoryVideosActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has a different type;
    // the quoted field name is used only to make that error readable.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvWorldcupVideos = Utils.findRequiredViewAsType(source, R.id.rv_worldcup_videos, "field 'rvWorldcupVideos'", RecyclerView.class);
    target.imgVideoCategory = Utils.findRequiredViewAsType(source, R.id.img_video_category, "field 'imgVideoCategory'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvVideos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tvVideos'", TextView.class);
    target.lnWorldcupCategory = Utils.findRequiredViewAsType(source, R.id.ln_worldcup_category, "field 'lnWorldcupCategory'", LinearLayout.class);
    target.nvWorldcupVideo = Utils.findRequiredViewAsType(source, R.id.nv_worldcup_video, "field 'nvWorldcupVideo'", NestedScrollView.class);
    target.lnLoadmore = Utils.findRequiredViewAsType(source, R.id.ln_loadmore, "field 'lnLoadmore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldcupCategoryVideosActivity target = this.target;
    // A second call throws instead of passing silently, so the binding's target is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so even if a later step fails the binding no longer
    // refers to the activity.
    this.target = null;

    target.progressBar = null;
    target.rvWorldcupVideos = null;
    target.imgVideoCategory = null;
    target.tvDescription = null;
    target.tvVideos = null;
    target.lnWorldcupCategory = null;
    target.nvWorldcupVideo = null;
    target.lnLoadmore = null;
  }
}
