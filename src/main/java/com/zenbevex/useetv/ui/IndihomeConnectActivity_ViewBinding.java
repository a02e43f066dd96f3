/*
 * Butter Knife binding for IndihomeConnectActivity: it finds the connect button under the decor
 * view or a given root, stores it on the activity, and unbind sets it back to null.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class IndihomeConnectActivity_ViewBinding implements Unbinder {
  private IndihomeConnectActivity target;

  @UiThread
  public IndihomeConnectActivity_ViewBinding(IndihomeConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndihomeConnectActivity_ViewBinding(IndihomeConnectActivity target, View source) {
    this.target = target;

    // Required lookup; the activity calls setOnClickListener on this field right after binding, so
    // it cannot be null.
    target.btnConnectIndihome = Utils.findRequiredViewAsType(source, R.id.btn_connect_indihome, "field 'btnConnectIndihome'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndihomeConnectActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConnectIndihome = null;
  }
}
