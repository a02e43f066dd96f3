/*
 * Connects a RadioViewHolder to its single logo ImageView, found by id and cast to ImageView,
 * throwing if it is missing or mistyped. unbind nulls that field and may be called once; a second
 * call throws IllegalStateException.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class RadioAdapter$RadioViewHolder_ViewBinding implements Unbinder {
  private RadioAdapter.RadioViewHolder target;

  @UiThread
  public RadioAdapter$RadioViewHolder_ViewBinding(RadioAdapter.RadioViewHolder target,
      View source) {
    this.target = target;

    target.imgRadiohannel = Utils.findRequiredViewAsType(source, R.id.img_radio_channel, "field 'imgRadiohannel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioAdapter.RadioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRadiohannel = null;
  }
}
