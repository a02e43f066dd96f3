/*
 * Fills LoginActivity's annotated view fields by looking up each id in a root view and casting it
 * to the declared type, and clears them again on unbind. Utils.findRequiredViewAsType throws when
 * a required view is missing or has another type, naming the field in its message, so a layout
 * change surfaces at bind time rather than as a later null. Binding must happen after
 * setContentView, since the one-argument constructor searches the window's decor view.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    target.tvInputUsername = Utils.findRequiredViewAsType(source, R.id.tv_input_username, "field 'tvInputUsername'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.tvInputPassword = Utils.findRequiredViewAsType(source, R.id.tv_input_password, "field 'tvInputPassword'", TextInputLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", RelativeLayout.class);
    target.lnRegister = Utils.findRequiredViewAsType(source, R.id.ln_register, "field 'lnRegister'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spn_login_option, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the views.
    target.edtUsername = null;
    target.tvInputUsername = null;
    target.edtPassword = null;
    target.tvInputPassword = null;
    target.btnLogin = null;
    target.tvForgotPassword = null;
    target.activityLogin = null;
    target.lnRegister = null;
    target.spinner = null;
  }
}
