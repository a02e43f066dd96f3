/*
 * Binds the five views of a schedule row to the fields of ScheduleAdapter.ViewHolder and clears
 * them again. The constructor looks up each view by id in the inflated row and stores it in the
 * holder. Unbind nulls every field and works only once, since a second call finds no target and
 * throws.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolder target;

  @UiThread
  public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is of another
    // type, and the quoted string names the field in that error.
    target.tvProgramTitle = Utils.findRequiredViewAsType(source, R.id.tv_program_title, "field 'tvProgramTitle'", TextView.class);
    target.tvProgramTime = Utils.findRequiredViewAsType(source, R.id.tv_program_time, "field 'tvProgramTime'", TextView.class);
    target.tvOnAirInfo = Utils.findRequiredViewAsType(source, R.id.tv_on_air_info, "field 'tvOnAirInfo'", TextView.class);
    target.onAirContainer = Utils.findRequiredViewAsType(source, R.id.on_air_container, "field 'onAirContainer'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgramTitle = null;
    target.tvProgramTime = null;
    target.tvOnAirInfo = null;
    target.onAirContainer = null;
    target.container = null;
  }
}
