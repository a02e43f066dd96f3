/*
 * Wires SplashscreenActivity's progress row to its view in the layout and clears it again on
 * unbind.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class SplashscreenActivity_ViewBinding implements Unbinder {
  private SplashscreenActivity target;

  @UiThread
  public SplashscreenActivity_ViewBinding(SplashscreenActivity target) {
    // With no root given, views are looked up from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashscreenActivity_ViewBinding(SplashscreenActivity target, View source) {
    this.target = target;

    // Throws if ln_progress is missing or not a LinearLayout, naming the field in the message.
    target.lnProgress = Utils.findRequiredViewAsType(source, R.id.ln_progress, "field 'lnProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashscreenActivity target = this.target;
    // A second unbind throws instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnProgress = null;
  }
}
