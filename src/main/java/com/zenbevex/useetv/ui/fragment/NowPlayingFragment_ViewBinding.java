/*
 * Finds NowPlayingFragment's channel logo, name, description, programme title and programme time
 * in its inflated view, and nulls them on unbind. The first three are filled at creation; the
 * programme pair is written later, each time onNowPlaying gets a schedule event.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class NowPlayingFragment_ViewBinding implements Unbinder {
  private NowPlayingFragment target;

  @UiThread
  public NowPlayingFragment_ViewBinding(NowPlayingFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming its field, when the id is missing or the view is of another type.
    target.imgChannelLogo = Utils.findRequiredViewAsType(source, R.id.img_channel_logo, "field 'imgChannelLogo'", ImageView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
    target.tvChannelDescription = Utils.findRequiredViewAsType(source, R.id.tv_channel_description, "field 'tvChannelDescription'", TextView.class);
    target.tvProgramTitle = Utils.findRequiredViewAsType(source, R.id.tv_program_title, "field 'tvProgramTitle'", TextView.class);
    target.tvProgramTime = Utils.findRequiredViewAsType(source, R.id.tv_program_time, "field 'tvProgramTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowPlayingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws.
    this.target = null;

    target.imgChannelLogo = null;
    target.tvChannelName = null;
    target.tvChannelDescription = null;
    // onNowPlaying writes these two fields, so schedule events must stop reaching the fragment
    // before this runs.
    target.tvProgramTitle = null;
    target.tvProgramTime = null;
  }
}
