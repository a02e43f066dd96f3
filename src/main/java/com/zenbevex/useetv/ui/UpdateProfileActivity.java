/*
 * Shows a profile form prefilled from userPreference and sends the birth date, gender and phone to
 * the server. onCreate binds the views, sets up the action bar, fills the form in initProcess, and
 * only then wires the submit button and calendar icon in initAction. Submit reads the three
 * values; when none is empty it shows a progress dialog and calls PostUpdateProfileRequest. The
 * success callback copies the form values back into userPreference before closing, while the
 * failure callback only shows the message. The request is created on the first submit and kept for
 * later ones.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.request.PostUpdateProfileRequest;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

public class UpdateProfileActivity extends BaseActivity implements PostUpdateProfileRequest.OnPostUpdateProfileListener, View.OnClickListener {

    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_birthdate)
    EditText edtBirthdate;
    @BindView(R.id.img_birthday)
    ImageView imgBirthday;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.btn_update_profile)
    Button btnSubmit;
    @BindView(R.id.til_dob)
    TextInputLayout tilDob;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.ln_form)
    LinearLayout lnForm;
    @BindView(R.id.activity_register)
    RelativeLayout activityRegister;

    /**
     * Null until the first submit; submitUpdateProfile creates it and then reuses it.
     */
    private PostUpdateProfileRequest postUpdateProfileRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        ButterKnife.bind(this);
        trackScreenView("android/updateprofile");
        setUpActionBar();
        // Fills the form before the click handlers are attached, so no click can read half-filled
        // fields.
        initProcess();
        initAction();
    }

    private void initAction() {
        btnSubmit.setOnClickListener(this);
        imgBirthday.setOnClickListener(this);
    }

    private void initProcess() {

        edtUsername.setText(userPreference.getUserAccount());
        edtEmail.setText(userPreference.getUsername());
        // The email is shown read-only. submitUpdateProfile never sends it; only birth date,
        // gender, phone and token go to the request.
        edtEmail.setEnabled(false);
        edtEmail.setInputType(InputType.TYPE_NULL);

        // Both required hints are set once here and are not cleared anywhere in this class, so
        // they stay visible whatever the fields contain.
        tilDob.setError(getString(R.string.message_field_required));
        tilDob.setErrorEnabled(true);
        tilPhone.setError(getString(R.string.message_field_required));
        tilPhone.setErrorEnabled(true);

        edtBirthdate.setText(userPreference.getDob());
        edtPhoneNumber.setText(userPreference.getUserPhone());
        // The comparison ignores case, so "MALE" or "Male" checks the male button. Any other
        // stored value, such as "", leaves both buttons unchecked.
        if(userPreference.getGender().equalsIgnoreCase("male")){
            rbMale.setChecked(true);
            rbFemale.setChecked(false);
        }
        else if (userPreference.getGender().equalsIgnoreCase("female")){
            rbFemale.setChecked(true);
            rbMale.setChecked(false);
        }
        else{
            rbMale.setChecked(false);
            rbFemale.setChecked(false);
        }

    }

    private void setUpActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Update Profile");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update_profile) {

            String dob = edtBirthdate.getText().toString().trim();
            String gender;
            // Any checked id other than the male button, including no selection (-1), maps to
            // "female".
            if (rgGender.getCheckedRadioButtonId() == R.id.rb_male)
                gender = "male";
            else gender = "female";
            String phone = edtPhoneNumber.getText().toString().trim();

            // Example: dob "1988-10-10", gender "male", phone "" fails the phone test, so only the
            // toast appears and no request is sent.
            if (!TextUtils.isEmpty(dob) && !TextUtils.isEmpty(gender) && !TextUtils.isEmpty(phone)) {
                submitUpdateProfile(dob, gender, phone);
            } else {
                Util.showToast(this, "All fields required");
            }
        }

        // A separate if rather than else-if. The two ids differ, so at most one branch runs for
        // any view.
        if(v.getId() == R.id.img_birthday) {

            // The picker always opens at these fixed values, not at the date already in the birth
            // date field.
            showDate(1988, 9, 10, R.style.DatePickerSpinner);
        }
    }


    private void showDate(int year, int monthOfYear, int dayOfMonth , int spinnerTheme){

        new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(new DatePickerDialog.OnDateSetListener() {
                    // Writes year-month-day without zero padding. Picking 5 March 1990 (month
                    // index 2) gives "1990-3-5".
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // month from the picker is zero-based
                        edtBirthdate.setText(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);
                    }
                })
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .build()
                .show();

    }

    private void submitUpdateProfile(final String dob, final String gender, final String phone) {

        // Shown before the call; both the success and failure callbacks dismiss it.
        showProgressDialog(getString(R.string.common_progress_dialog_message));

        if (postUpdateProfileRequest == null)
            postUpdateProfileRequest = new PostUpdateProfileRequest(this);

        // The listener is set again on every submit. This is harmless, since it is the same
        // activity each time.
        postUpdateProfileRequest.setOnPostUpdateProfileListener(this);
        postUpdateProfileRequest.setDob(dob);
        postUpdateProfileRequest.setGender(gender);
        postUpdateProfileRequest.setNoHp(phone);
        postUpdateProfileRequest.setUserToken(userPreference.getAccessToken());
        postUpdateProfileRequest.callApi();
    }


    @Override
    public void onPostUpdateProfileSuccess() {
        dismissProgressDialog();
        // Preferences are updated from the current form only after the server accepts, so a failed
        // call leaves the stored profile unchanged. The email field feeds setUsername because
        // initProcess filled it from getUsername.
        userPreference.setUsername(edtEmail.getText().toString().trim());
        userPreference.setPhone(edtPhoneNumber.getText().toString().trim());
        // Uses the same mapping as onClick: male button checked gives "male", anything else gives
        // "female".
        userPreference.setGender( rgGender.getCheckedRadioButtonId() == R.id.rb_male ? "male" : "female");
        userPreference.setDob(edtBirthdate.getText().toString().trim());

        Util.showToast(this, getString(R.string.message_success_update_profile));
        finish();
    }

    @Override
    public void onPostUpdateProfileFailed(final String message) {
        dismissProgressDialog();
        Util.showToast(this, message);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UpdateProfileActivity.class);
        context.startActivity(intent);
    }
}
