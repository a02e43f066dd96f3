/*
 * Connects BookmarkViewHolder's image and title fields to the views with matching ids in the item
 * layout, and releases them on unbind. The constructor throws if either required view is missing
 * or has the wrong type. unbind can succeed only once per binding.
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

public class BookmarkAdapter$BookmarkViewHolder_ViewBinding implements Unbinder {
  private BookmarkAdapter.BookmarkViewHolder target;

  @UiThread
  public BookmarkAdapter$BookmarkViewHolder_ViewBinding(BookmarkAdapter.BookmarkViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and names
    // the field in its message.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkAdapter.BookmarkViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.tvTitle = null;
  }
}
