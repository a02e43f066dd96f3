/*
 * Lets a signed-in user change their password. onCreate binds the form, builds a single
 * PostUpdatePasswordRequest for the activity's lifetime, and registers this activity both as that
 * request's listener and as the update button's click handler. A click checks the three fields
 * locally. Only when every check passes does it show a progress dialog and call the API. The
 * request's callbacks then dismiss that dialog and either close the screen, show the returned
 * message, or send the user to the splash screen when the token has expired.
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
import com.zenbevex.useetvapi.request.PostUpdatePasswordRequest;

import java.util.HashMap;

public class UpdatePasswordActivity extends BaseActivity implements PostUpdatePasswordRequest.OnUpdatePasswordListener, View.OnClickListener {


    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_retype_new_password)
    EditText edtRetypeNewPassword;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    /**
     * Created once in onCreate and reused for every submit, so each attempt overwrites the same
     * setters before calling callApi again.
     */
    private PostUpdatePasswordRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Must follow setContentView, because binding looks up views in the inflated layout; the
        // @BindView fields stay null until this runs.
        ButterKnife.bind(this);
        trackScreenView("android/updatepassword");
        getSupportActionBar().setTitle("Update Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        request = new PostUpdatePasswordRequest(this);
        // Registered before the click handler exists, so any callApi started from onClick reports
        // back to this activity.
        request.setOnUpdatePasswordListener(this);

        btnUpdate.setOnClickListener(this);
    }

    @Override
    public void onUpdatePasswordSuccess() {

        dismissProgressDialog();
        Util.showToast(this, "Update password success");
        // On success the screen closes right after the toast and returns the user to the previous
        // screen.
        finish();
    }

    @Override
    public void onUpdatePasswordFailed(final String message) {
        // On failure the form stays open with its input intact, so the user can correct it and
        // submit again.
        dismissProgressDialog();
        Util.showToast(this, message);

    }

    @Override
    public void onParamsInvalid(HashMap<String, String> error) {

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_update){
            String oldPassword = edtOldPassword.getText().toString().trim();
            String newPassword = edtNewPassword.getText().toString().trim();
            String retypeNewPassword = edtRetypeNewPassword.getText().toString().trim();

            // Every check runs instead of stopping at the first failure, so each bad field shows
            // its own error at once.
            boolean isValid = true;
            if (TextUtils.isEmpty(oldPassword)){
                isValid = false;
                edtOldPassword.setError(getString(R.string.error_field_required));
            }

            if (TextUtils.isEmpty(newPassword)){
                isValid = false;
                edtNewPassword.setError(getString(R.string.error_field_required));
            }
            if (TextUtils.isEmpty(retypeNewPassword)){
                isValid = false;
                edtRetypeNewPassword.setError(getString(R.string.error_field_required));
            }

            // Runs after the empty checks and can overwrite them. With new "abc" and retype empty,
            // the retype field first gets the required error, then the mismatch error replaces it.
            // With both empty, equals is true and only the required errors remain.
            if (!newPassword.equals(retypeNewPassword)){
                isValid = false;
                edtRetypeNewPassword.setError(getString(R.string.error_new_password_not_match));
            }

            if (isValid){
                // The dialog is shown only on this path, so every callApi has a dialog for the
                // success or failure callback to dismiss.
                showProgressDialog(getString(R.string.common_progress_dialog_message));
                // Tokens are read from the preferences at submit time, so each attempt carries the
                // current values.
                request.setUserToken(userPreference.getAccessToken());
                request.setAccessToken(applicationPreference.getAppToken());
                request.setOldPassword(Util.md5(oldPassword));
                request.setNewPassword( newPassword);
                request.callApi();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
            finish();
        // The Up arrow closes the screen, and the item still goes to the superclass so its default
        // handling runs.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onTokenExpired() {
        // An expired token sends the user to the splash screen and removes this screen, so Back
        // cannot return to it.
        SplashscreenActivity.start(this);
        finish();
    }

    /**
     * Any Context can open this screen, but a non-Activity context would need
     * FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        context.startActivity(intent);
    }


}
