/*
 * Implements ButterKnife's Unbinder for UpdateProfileActivity. It fills every @BindView field of
 * the activity from a root view and clears them all in unbind. The one-argument constructor uses
 * the window's decor view as that root, so it must run after setContentView. The list of ids here
 * must stay in step with both the layout and the activity's fields. A missing id, or a view of a
 * different class, makes findRequiredViewAsType throw when the screen is bound.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
  private UpdateProfileActivity target;

  @UiThread
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    // The decor view contains the whole inflated content, so lookups by id find views anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target, View source) {
    this.target = target;

    // Each lookup also casts to the given class. The quoted text names the field in the exception
    // message when the id is absent or has another type.
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtBirthdate = Utils.findRequiredViewAsType(source, R.id.edt_birthdate, "field 'edtBirthdate'", EditText.class);
    target.imgBirthday = Utils.findRequiredViewAsType(source, R.id.img_birthday, "field 'imgBirthday'", ImageView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_update_profile, "field 'btnSubmit'", Button.class);
    target.tilDob = Utils.findRequiredViewAsType(source, R.id.til_dob, "field 'tilDob'", TextInputLayout.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.lnForm = Utils.findRequiredViewAsType(source, R.id.ln_form, "field 'lnForm'", LinearLayout.class);
    // The root layout is bound even though the activity's shown code never uses it, so the layout
    // must keep this id for binding to succeed.
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfileActivity target = this.target;
    // target is nulled first, so calling unbind twice throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released, and any later use of them in the activity
    // fails with a null reference.
    target.edtUsername = null;
    target.edtEmail = null;
    target.edtBirthdate = null;
    target.imgBirthday = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgGender = null;
    target.edtPhoneNumber = null;
    target.btnSubmit = null;
    target.tilDob = null;
    target.tilPhone = null;
    target.lnForm = null;
    target.activityRegister = null;
  }
}
