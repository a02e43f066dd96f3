/*
 * Binds the frame that holds the category fragment into DetailVideoByCategoryActivity and releases
 * it again on unbind. The single-argument constructor takes the window's decor view as the lookup
 * root.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class DetailVideoByCategoryActivity_ViewBinding implements Unbinder {
  private DetailVideoByCategoryActivity target;

  @UiThread
  public DetailVideoByCategoryActivity_ViewBinding(DetailVideoByCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailVideoByCategoryActivity_ViewBinding(DetailVideoByCategoryActivity target,
      View source) {
    this.target = target;

    target.frameDetilVideoByCategory = Utils.findRequiredViewAsType(source, R.id.frame_detil_video_by_category, "field 'frameDetilVideoByCategory'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailVideoByCategoryActivity target = this.target;
    // Throws when an earlier unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameDetilVideoByCategory = null;
  }
}
