/*
 * Connects a PlayerTvScheduleViewholder to its views and releases them later. The constructor
 * finds the program title, the program time and the card container by id, casts each to its
 * expected type and stores it in the holder. It throws if any view is absent or mistyped. unbind
 * nulls the three fields and then refuses a second call, because target was already cleared.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PlayerTvScheduleAdapter$PlayerTvScheduleViewholder_ViewBinding implements Unbinder {
  private PlayerTvScheduleAdapter.PlayerTvScheduleViewholder target;

  @UiThread
  public PlayerTvScheduleAdapter$PlayerTvScheduleViewholder_ViewBinding(PlayerTvScheduleAdapter.PlayerTvScheduleViewholder target,
      View source) {
    this.target = target;

    target.tvProgramTitle = Utils.findRequiredViewAsType(source, R.id.tv_program_title, "field 'tvProgramTitle'", TextView.class);
    target.tvProgramTime = Utils.findRequiredViewAsType(source, R.id.tv_program_time, "field 'tvProgramTime'", TextView.class);
    target.lnItemSchedule = Utils.findRequiredViewAsType(source, R.id.ln_item_schedule, "field 'lnItemSchedule'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerTvScheduleAdapter.PlayerTvScheduleViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgramTitle = null;
    target.tvProgramTime = null;
    target.lnItemSchedule = null;
  }
}
