/*
 * ButterKnife binder that assigns EventGalleryFragment's grid and state-view fields from the
 * inflated layout and clears them on unbind. It is created by ButterKnife.bind in the fragment's
 * onCreateView.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;

public class EventGalleryFragment_ViewBinding implements Unbinder {
  private EventGalleryFragment target;

  @UiThread
  public EventGalleryFragment_ViewBinding(EventGalleryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.gvEventGallery = Utils.findRequiredViewAsType(source, R.id.gv_event_gallery, "field 'gvEventGallery'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventGalleryFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvEventGallery = null;
    target.multiStateView = null;
  }
}
