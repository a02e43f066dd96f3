/*
 * Binds the tab layout and view pager of PlayerBottomSheestFragment from its inflated view by id,
 * and unbind sets both fields back to null. The constructor fails if either view is missing or has
 * the wrong type.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PlayerBottomSheestFragment_ViewBinding implements Unbinder {
  private PlayerBottomSheestFragment target;

  @UiThread
  public PlayerBottomSheestFragment_ViewBinding(PlayerBottomSheestFragment target, View source) {
    this.target = target;

    target.tabBottomSheets = Utils.findRequiredViewAsType(source, R.id.tab_bottom_sheets, "field 'tabBottomSheets'", TabLayout.class);
    target.vpBottomSheets = Utils.findRequiredViewAsType(source, R.id.vp_bottom_sheets, "field 'vpBottomSheets'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerBottomSheestFragment target = this.target;
    // The target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottomSheets = null;
    target.vpBottomSheets = null;
  }
}
