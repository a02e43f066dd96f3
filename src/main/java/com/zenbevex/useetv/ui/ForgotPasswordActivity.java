/*
 * Screen that takes an email address and requests a password-reset mail through
 * PostResetPasswordRequest. onCreate binds the views, sets up the action bar, and creates one
 * request object with this activity as its listener. A tap on the submit button fills in the
 * request and calls the API while a progress dialog shows. The success and failure callbacks close
 * that dialog and report the outcome in a toast, and an expired token sends the user back through
 * the splash screen.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.request.PostResetPasswordRequest;

import java.util.HashMap;

public class ForgotPasswordActivity extends BaseActivity
        implements PostResetPasswordRequest.OnPostResetPasswordListener, View.OnClickListener {


    @BindView(R.id.edt_email)
    EditText edtEmail;

    @BindView(R.id.btn_submit_email)
    Button btnSubmitEmail;

    private PostResetPasswordRequest postResetPasswordRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding has to follow setContentView so the annotated views exist; btnSubmitEmail is
        // used a few lines below.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getFormatterdTitle("Forgot Password"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        trackScreenView("android/forgotpassword");

        // The request is created once here and reused for every submit tap.
        postResetPasswordRequest = new PostResetPasswordRequest(this);
        postResetPasswordRequest.setOnPostResetPasswordListener(this);

        btnSubmitEmail.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes the screen, and the event is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPostResetPasswordSuccess(BaseResponse resetPasswordResponse) {
        dismissProgressDialog();

        Util.showToast(this, "Email reset password has been sent");
    }

    @Override
    public void onPostResetPasswordFailed(String message) {
        dismissProgressDialog();

        Util.showToast(this, message);
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> params) {
    }


    @Override
    public void onTokenExpired() {
        // Restarts from the splash screen and closes this screen so it is not left on the back
        // stack.
        SplashscreenActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_email:
                // The email is trimmed first, so blank or whitespace-only input makes the tap do
                // nothing: no dialog and no API call.
                String email = edtEmail.getText().toString().trim();
                if (!TextUtils.isEmpty(email)) {
                    postResetPasswordRequest.setUsername(email);
                    // The dialog is shown before the call, and the success and failed callbacks
                    // each dismiss it.
                    showProgressDialog(getString(R.string.dialog_title_reset_password));
                    postResetPasswordRequest.callApi();
                }
                break;
        }
    }
}
