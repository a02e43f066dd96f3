/*
 * Connects a TvScheduleFragment to its inflated layout: the constructor finds the schedule list,
 * date label, content container and state view in source and writes each into the fragment's
 * fields, and unbind releases them. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws an exception naming the quoted field when the id is absent or the view has another type.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;

public class TvScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already released.
   */
  private TvScheduleFragment target;

  @UiThread
  public TvScheduleFragment_ViewBinding(TvScheduleFragment target, View source) {
    this.target = target;

    target.lvSchedule = Utils.findRequiredViewAsType(source, R.id.lv_schedule, "field 'lvSchedule'", ListView.class);
    target.tvScheduleDate = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tvScheduleDate'", TextView.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field before clearing the views makes a
    // second unbind throw instead of silently running again.
    TvScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSchedule = null;
    target.tvScheduleDate = null;
    target.lnContent = null;
    target.multiStateView = null;
  }
}
