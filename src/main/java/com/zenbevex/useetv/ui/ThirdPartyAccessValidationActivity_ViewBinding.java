/*
 * Binds ThirdPartyAccessValidationActivity's progress bar and error text to their views in the
 * layout and releases both on unbind.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class ThirdPartyAccessValidationActivity_ViewBinding implements Unbinder {
  private ThirdPartyAccessValidationActivity target;

  @UiThread
  public ThirdPartyAccessValidationActivity_ViewBinding(
          ThirdPartyAccessValidationActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyAccessValidationActivity_ViewBinding(
          ThirdPartyAccessValidationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar,
            "field 'progressBar'", ProgressBar.class);
    target.tvConnectError = Utils.findRequiredViewAsType(source, R.id.tv_movin_connect_error,
            "field 'tvConnectError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPartyAccessValidationActivity target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvConnectError = null;
  }
}
