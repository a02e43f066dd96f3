/*
 * Binds the image and title views of a VodCategoryVideoAdapter.VodCategoryViewHolder by resource
 * id when the holder is built. unbind releases both fields and is valid only once.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class VodCategoryVideoAdapter$VodCategoryViewHolder_ViewBinding implements Unbinder {
  private VodCategoryVideoAdapter.VodCategoryViewHolder target;

  @UiThread
  public VodCategoryVideoAdapter$VodCategoryViewHolder_ViewBinding(
      VodCategoryVideoAdapter.VodCategoryViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, ends in an error that names the field given here.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodCategoryVideoAdapter.VodCategoryViewHolder target = this.target;
    // The target is nulled before the views, so this check throws on any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvTitle = null;
  }
}
