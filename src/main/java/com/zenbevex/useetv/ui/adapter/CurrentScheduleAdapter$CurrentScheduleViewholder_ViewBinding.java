/*
 * Finds the five views of a current-schedule row by id and stores them in the holder's fields: the
 * channel logo, the title, the start and end times, and the clickable container. unbind sets the
 * same five fields to null and drops its reference to the holder. A second call to unbind throws
 * IllegalStateException.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class CurrentScheduleAdapter$CurrentScheduleViewholder_ViewBinding implements Unbinder {
  private CurrentScheduleAdapter.CurrentScheduleViewholder target;

  @UiThread
  public CurrentScheduleAdapter$CurrentScheduleViewholder_ViewBinding(
      CurrentScheduleAdapter.CurrentScheduleViewholder target, View source) {
    this.target = target;

    // Each lookup is required, so an id missing from the row layout, or a view of another class,
    // makes the constructor throw with the field name in the message.
    target.imgTvChannel = Utils.findRequiredViewAsType(source, R.id.img_tv_channel, "field 'imgTvChannel'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvTitle'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_item_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_item_end, "field 'tvEnd'", TextView.class);
    target.rlSchedule = Utils.findRequiredViewAsType(source, R.id.rl_item_schedule, "field 'rlSchedule'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentScheduleAdapter.CurrentScheduleViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.imgTvChannel = null;
    target.tvTitle = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.rlSchedule = null;
  }
}
