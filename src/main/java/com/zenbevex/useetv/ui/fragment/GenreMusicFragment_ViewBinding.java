/*
 * Binds GenreMusicFragment's single RecyclerView field to the view with id lv_karaoke_songs and
 * clears it on unbind. findRequiredViewAsType throws if that view is missing or is not a
 * RecyclerView, and a second unbind throws because target is already null.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class GenreMusicFragment_ViewBinding implements Unbinder {
  private GenreMusicFragment target;

  @UiThread
  public GenreMusicFragment_ViewBinding(GenreMusicFragment target, View source) {
    this.target = target;

    target.lvKaraokeSongs = Utils.findRequiredViewAsType(source, R.id.lv_karaoke_songs, "field 'lvKaraokeSongs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenreMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvKaraokeSongs = null;
  }
}
