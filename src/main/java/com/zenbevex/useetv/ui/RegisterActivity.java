/*
 * Reads the form fields when the register button is tapped, trims them and sends them through one
 * PostRegisterRequest built in onCreate. A progress dialog covers the call, and the success,
 * failure and invalid-parameter callbacks each dismiss it before they react. Success shows a toast
 * and closes the form, and a server failure shows its message. Invalid parameters mark each field
 * named in the error map as required.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.request.PostRegisterRequest;
import com.zenbevex.useetvapi.response.RegisterResponse;

import java.util.HashMap;

/**
 * Sign-up form for an email account. On success it tells the user and closes, so that they can
 * log in with the new account.
 */
public class RegisterActivity extends BaseActivity implements PostRegisterRequest.OnPostRegisterListener,
        View.OnClickListener {

    private EditText edtFullName;
    private EditText edtEmail;
    private EditText edtPassword;
    private EditText edtBirthdate;
    private EditText edtPhoneNumber;
    private RadioGroup rgGender;
    private PostRegisterRequest postRegisterRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        trackScreenView("android/register");
        getSupportActionBar().setTitle(getFormatterdTitle("Register"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edtFullName = (EditText) findViewById(R.id.edt_full_name);
        edtEmail = (EditText) findViewById(R.id.edt_email);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        edtBirthdate = (EditText) findViewById(R.id.edt_birthdate);
        edtPhoneNumber = (EditText) findViewById(R.id.edt_phone_number);
        rgGender = (RadioGroup) findViewById(R.id.rg_gender);
        findViewById(R.id.btn_register).setOnClickListener(this);

        // One request object serves every tap; each tap overwrites all six values before calling
        // the API.
        postRegisterRequest = new PostRegisterRequest(this);
        postRegisterRequest.setOnPostRegisterListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register) {
            // The id of the checked radio button, or -1 when none is checked.
            int gender = rgGender.getCheckedRadioButtonId();
            // Values are trimmed, so a name made only of spaces is sent as an empty string.
            postRegisterRequest.setFullName(edtFullName.getText().toString().trim());
            postRegisterRequest.setEmail(edtEmail.getText().toString().trim());
            postRegisterRequest.setPassword(edtPassword.getText().toString().trim());
            postRegisterRequest.setDob(edtBirthdate.getText().toString().trim());
            postRegisterRequest.setNoHp(edtPhoneNumber.getText().toString().trim());
            // The checked button maps to "male" or "female"; with none checked the id is -1, so
            // gender is sent as null.
            postRegisterRequest.setGender(gender == R.id.rb_male ? "male" : gender == R.id.rb_female ? "female" : null);
            // The dialog is shown before the call so that it is already up when a callback
            // dismisses it.
            showProgressDialog("Register");
            postRegisterRequest.callApi();
        }
    }

    @Override
    public void onPostRegisterSuccess(RegisterResponse registerResponse) {
        dismissProgressDialog();
        Util.showToast(this, "Registration success. Please login with your email");
        finish();
    }

    @Override
    public void onPostRegisterFailed(String errorMessage) {
        dismissProgressDialog();
        Util.showToast(this, errorMessage);
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> errorMap) {
        dismissProgressDialog();
        // Only fields whose key is in the map get the message; for example, a map holding
        // PARAM_EMAIL and PARAM_DOB marks just the email and birthdate fields.
        String required = getString(R.string.message_field_required);
        if (errorMap.containsKey(PostRegisterRequest.PARAM_FULL_NAME)) edtFullName.setError(required);
        if (errorMap.containsKey(PostRegisterRequest.PARAM_EMAIL)) edtEmail.setError(required);
        if (errorMap.containsKey(PostRegisterRequest.PARAM_PASSWORD)) edtPassword.setError(required);
        if (errorMap.containsKey(PostRegisterRequest.PARAM_DOB)) edtBirthdate.setError(required);
        if (errorMap.containsKey(PostRegisterRequest.PARAM_NO_HP)) edtPhoneNumber.setError(required);
        // A RadioGroup has no error text, so a missing gender is reported with a toast.
        if (errorMap.containsKey(PostRegisterRequest.PARAM_GENDER)) Util.showToast(this, "Please choose your gender");
    }

    @Override
    public void onTokenExpired() {
        // An expired token restarts from the splash screen and closes the form.
        SplashscreenActivity.start(this);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
}
