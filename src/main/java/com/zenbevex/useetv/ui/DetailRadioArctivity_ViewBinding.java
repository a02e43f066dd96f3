/*
 * Fills DetailRadioArctivity's view fields from its layout and clears them again. The one-argument
 * constructor uses the activity window's decor view as the root and delegates to the two-argument
 * one. That constructor looks up each id under the root and assigns the view to the matching
 * field. unbind works once per binder: it drops the target first, so a second call throws, and
 * then nulls every field so the activity no longer holds its views.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class DetailRadioArctivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private DetailRadioArctivity target;

  @UiThread
  public DetailRadioArctivity_ViewBinding(DetailRadioArctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailRadioArctivity_ViewBinding(DetailRadioArctivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the stated type; the quoted text names
    // the field in the error raised when it does not.
    target.imgChannel = Utils.findRequiredViewAsType(source, R.id.img_channel, "field 'imgChannel'", ImageView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
    target.tvOnAirInfo = Utils.findRequiredViewAsType(source, R.id.tv_on_air_info, "field 'tvOnAirInfo'", TextView.class);
    target.tvChannelDescription = Utils.findRequiredViewAsType(source, R.id.tv_channel_description, "field 'tvChannelDescription'", TextView.class);
    target.btnRadioShare = Utils.findRequiredViewAsType(source, R.id.btn_radio_share, "field 'btnRadioShare'", FrameLayout.class);
    target.imgPlayPause = Utils.findRequiredViewAsType(source, R.id.img_play_pause, "field 'imgPlayPause'", ImageView.class);
    target.btnRadioPlay = Utils.findRequiredViewAsType(source, R.id.btn_radio_play, "field 'btnRadioPlay'", FrameLayout.class);
    target.btnRadioStop = Utils.findRequiredViewAsType(source, R.id.btn_radio_stop, "field 'btnRadioStop'", FrameLayout.class);
    target.tvCurrentPlay = Utils.findRequiredViewAsType(source, R.id.tv_current_play, "field 'tvCurrentPlay'", TextView.class);
    target.lnCurrentPlay = Utils.findRequiredViewAsType(source, R.id.ln_current_play, "field 'lnCurrentPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailRadioArctivity target = this.target;
    // A second unbind lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChannel = null;
    target.tvChannelName = null;
    target.tvOnAirInfo = null;
    target.tvChannelDescription = null;
    target.btnRadioShare = null;
    target.imgPlayPause = null;
    target.btnRadioPlay = null;
    target.btnRadioStop = null;
    target.tvCurrentPlay = null;
    target.lnCurrentPlay = null;
  }
}
