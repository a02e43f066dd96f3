/*
 * Implements ButterKnife's Unbinder for UpdatePasswordActivity. The constructor looks up each
 * bound view under a root and stores it in the activity's package-private fields, and unbind
 * clears those fields again. The one-argument form uses the window's decor view as the root. A
 * view that is missing from the layout, or has another type, makes findRequiredViewAsType throw
 * during binding.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    // The quoted string describes the field and is used in the exception message when the lookup
    // fails.
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtRetypeNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_retype_new_password, "field 'edtRetypeNewPassword'", EditText.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtRetypeNewPassword = null;
    target.btnUpdate = null;
  }
}
