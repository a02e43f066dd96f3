/*
 * Wires a PlayerTvScheduleFragment to its layout through ButterKnife. The constructor looks up the
 * date-navigation icons, the selected-date label, the progress bar and the schedule list by id,
 * and stores each one in the fragment's field. unbind later nulls those fields, so it works once
 * per binding.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PlayerTvScheduleFragment_ViewBinding implements Unbinder {
  private PlayerTvScheduleFragment target;

  @UiThread
  public PlayerTvScheduleFragment_ViewBinding(PlayerTvScheduleFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view is not of the given class. The layout must therefore contain all five
    // ids.
    target.imgDatePrev = Utils.findRequiredViewAsType(source, R.id.img_date_prev, "field 'imgDatePrev'", ImageView.class);
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'tvSelectedDate'", TextView.class);
    target.imgDateNext = Utils.findRequiredViewAsType(source, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvSchedules = Utils.findRequiredViewAsType(source, R.id.rv_schedules, "field 'rvSchedules'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerTvScheduleFragment target = this.target;
    // A second call finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDatePrev = null;
    target.tvSelectedDate = null;
    target.imgDateNext = null;
    target.progressBar = null;
    target.rvSchedules = null;
  }
}
