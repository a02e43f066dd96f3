/*
 * Shows a login screen where a spinner chooses between two account back ends. On submit it sends
 * the trimmed username and password through either postLoginRequest or loginIndihomeRequest, and
 * each request reports back to this activity through its listener methods. Both success paths pass
 * through saveAllUserDataToPreference, which copies the token and profile fields into
 * userPreference. They then reach postEventAndCloseActivity, which broadcasts the login on
 * EventBus, schedules a periodic token-check worker and finishes. The loginType field, set by the
 * spinner, is the shared state that picks the request in onClick and decides whether
 * forgot-password and register open local screens or an external-app dialog.
 */
package com.zenbevex.useetv.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.UserLoginEvent;
import com.zenbevex.useetv.ui.adapter.LoginOptionAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetv.worker.CheckUserTokenWorker;
import com.zenbevex.useetvapi.model.IndihomeLoginAccount;
import com.zenbevex.useetvapi.model.UserData;
import com.zenbevex.useetvapi.request.PostLoginRequest;
import com.zenbevex.useetvapi.request.indihome.LoginIndihomeRequest;
import com.zenbevex.useetvapi.response.LoginResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener, PostLoginRequest.OnPostLoginListener, LoginIndihomeRequest.OnIndihomeLoginRequestListener {

    /**
     * Codes stored in loginType to pick which request onClick sends; they are compared by value,
     * not used as spinner positions.
     */
    private static final int LOGIN_USEETVGO = 1;
    private static final int LOGIN_INDIHOME = 2;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.tv_input_username)
    TextInputLayout tvInputUsername;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_input_password)
    TextInputLayout tvInputPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.activity_login)
    RelativeLayout activityLogin;
    @BindView(R.id.ln_register)
    LinearLayout lnRegister;
    @BindView(R.id.spn_login_option)
    Spinner spinner;

    private PostLoginRequest postLoginRequest;
    /**
     * Starts at 0, which matches neither constant, until onItemSelected sets it; onClick reads it
     * for the login button and both help links.
     */
    private int loginType;
    private LoginIndihomeRequest loginIndihomeRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before the listener setup below, since it fills edtUsername, btnLogin,
        // spinner and the other annotated fields, which are null until then.
        ButterKnife.bind(this);
        trackScreenView("android/login");

        // Replaces the main-thread StrictMode policy with one that permits every operation and
        // applies no penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        getSupportActionBar().setTitle(getFormatterdTitle("Login UseeTVGo"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both request objects are created once and reused for every attempt; registering this
        // activity as their listener routes results to the onPostLogin and onIndihomeLogin
        // callbacks below.
        postLoginRequest = new PostLoginRequest();
        postLoginRequest.setContext(this);
        postLoginRequest.setOnPostLoginListener(this);

        loginIndihomeRequest = new LoginIndihomeRequest(this);
        loginIndihomeRequest.setOnIndihomeLoginRequestListener(this);

        btnLogin.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        lnRegister.setOnClickListener(this);
        // The order of options here fixes the position-to-type mapping in onItemSelected.
        ArrayList<String> loginOptions = new ArrayList<>();
        loginOptions.add("USEETVGO");
        loginOptions.add("INDIHOME");
        LoginOptionAdapter loginOptionAdapter = new LoginOptionAdapter(this);
        loginOptionAdapter.setOptions(loginOptions);
        spinner.setAdapter(loginOptionAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives LOGIN_USEETVGO = 1 and position 1 gives LOGIN_INDIHOME = 2; any
                // other position leaves loginType unchanged.
                if (position == 0) {
                    loginType = LOGIN_USEETVGO;
                } else if (position == 1) {
                    loginType = LOGIN_INDIHOME;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Launches this screen with a plain intent that carries no action, so the ACTION_QRCODE result
     * in postEventAndCloseActivity applies only when a caller builds its own intent with that
     * action.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes the screen, and the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                trackScreenView("android/login/loginby/email");
                // Both fields are trimmed, so leading or trailing spaces never reach either
                // request; the second request takes its email from this same username box.
                String username = edtUsername.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                // The progress dialog opened here is dismissed by the success, failure and
                // invalid-params callbacks.
                showProgressDialog(getString(R.string.dialog_title_login));
                if (loginType == LOGIN_USEETVGO) {
                    postLoginRequest.setUsername(username);
                    postLoginRequest.setPassword(password);
                    postLoginRequest.callApi();
                } else if (loginType == LOGIN_INDIHOME) {
                    loginIndihomeRequest.setEmail(username);
                    loginIndihomeRequest.setPassword(password);
                    loginIndihomeRequest.callApi();
                }
                break;
            case R.id.tv_forgot_password:
                // Only LOGIN_USEETVGO opens the in-app screen; any other loginType value,
                // including the initial 0, shows the external-app dialog.
                if (loginType == LOGIN_USEETVGO) {
                    ForgotPasswordActivity.start(LoginActivity.this);
                } else {
                    showIndihomeAlertDialog("Please update your Indihome password account at www.indihome.co.id or My Indihome app");
                }
                break;
            case R.id.ln_register:
                if (loginType == LOGIN_USEETVGO) {
                    RegisterActivity.start(LoginActivity.this);
                } else {
                    showIndihomeAlertDialog("Please sign up to get your Indihome account at www.indihome.co.id or My Indihome app");
                }
                break;
        }
    }

    @Override
    public void onPostLoginSuccess(LoginResponse loginResponse) {
        userPreference.setLoginSource("source_email");
        dismissProgressDialog();
        // Preferences are written before the events go out, so the stored token is already in
        // userPreference when subscribers receive them.
        saveAllUserDataToPreference(loginResponse);
        postEventAndCloseActivity(loginResponse);
    }

    /**
     * The finishing step shared by both login paths. It posts the LoginResponse itself and a
     * UserLoginEvent on the default EventBus, shows a toast, starts the token-check worker and its
     * log observer, then closes the screen.
     */
    private void postEventAndCloseActivity(LoginResponse loginResponse) {
        EventBus.getDefault().post(loginResponse);
        EventBus.getDefault().post(new UserLoginEvent());
        Util.showToast(this, getString(R.string.message_login_success));

        scheduleUserTokenChecker();
        observeScheduleUserTokenWorker();
        // When the caller started this screen with MainActivity.ACTION_QRCODE, RESCODE_FOR_QRCODE
        // is set as the result before finish; otherwise no result is set.
        if (MainActivity.ACTION_QRCODE.equals(getIntent().getAction())) setResult(MainActivity.RESCODE_FOR_QRCODE);
        finish();
    }

    @Override
    public void onPostLoginFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> messages) {
        dismissProgressDialog();
        // containsKey runs first, so get is only reached for a present key. An error is shown on a
        // field only when its value matches the expected code exactly, and both fields can be
        // flagged at once.
        if (messages.containsKey("param_username") && messages.get("param_username").equals("error_username")) {
            edtUsername.setError(getString(R.string.field_required_username));
        }
        if (messages.containsKey("param_password") && messages.get("param_password").equals("error_password")) {
            edtPassword.setError(getString(R.string.field_required_password));
        }
    }

    @Override
    public void onTokenExpired() {
        // An expired token sends the user to the splash screen and removes this screen from the
        // back stack.
        SplashscreenActivity.start(LoginActivity.this);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onIndihomeLoginSuccess(IndihomeLoginAccount indihomeLoginAccount) {
        dismissProgressDialog();
        userPreference.setLoginSource("source_indihome");
        // The account is converted into a LoginResponse so the saving and finishing code of the
        // other path can be reused unchanged.
        LoginResponse response = getLoginResponseFromIndihomeAccount(indihomeLoginAccount);
        saveAllUserDataToPreference(response);
        scheduleUserTokenChecker();
        observeScheduleUserTokenWorker();
        postEventAndCloseActivity(response);
    }

    /**
     * Profile fields come from the first present source, in this order: userInfo, then userData,
     * then the typed username. Speedy ids are saved on top of whichever branch ran.
     */
    private void saveAllUserDataToPreference(LoginResponse response) {
        userPreference.setAccessToken(response.getToken());
        userPreference.setUserPhoto(response.getPhoto());
        if (response.getUserInfo() != null){
            userPreference.setUserAccount(response.getUserInfo().getUserAccount());
            userPreference.setUserType(response.getUserInfo().getUserType());
            userPreference.setUsername(response.getUserInfo().getUsername());
            userPreference.setPhone(response.getUserInfo().getPhone());
        }else if (response.getUserData() != null){
            UserData userData = response.getUserData();
            userPreference.setUserAccount(userData.getFullName());
            userPreference.setEmail(userData.getEmail());
            userPreference.setGender(userData.getGender());
            userPreference.setDob(userData.getDateOfBirth());
            userPreference.setPhone(userData.getHp());
        }else {
            // split("@")[0] keeps the text before the first @, so typed abc@xyz stores username
            // abc and account abc@xyz. Input without @ is stored whole in both, and empty input
            // still yields index 0 as an empty string.
            String username = edtUsername.getText().toString().trim().split("@")[0];
            String userAccount = edtUsername.getText().toString().trim();
            userPreference.setUsername(username);
            userPreference.setUserAccount(userAccount);
        }
        if (response.getDataSpeedy() != null){
            userPreference.setTelkomId(response.getDataSpeedy().getDataSpeedyResult().getTelkomID());
            userPreference.setAccountId(response.getDataSpeedy().getDataSpeedyResult().getAccountID());
        }
    }

    @NonNull
    private LoginResponse getLoginResponseFromIndihomeAccount(IndihomeLoginAccount indihomeLoginAccount) {
        LoginResponse response = new LoginResponse();
        response.setToken(indihomeLoginAccount.getUserToken());
        UserData userData = new UserData();
        userData.setDateOfBirth(indihomeLoginAccount.getDob());
        userData.setEmail(indihomeLoginAccount.getEmail());
        userData.setFullName(indihomeLoginAccount.getName());
        userData.setGender(indihomeLoginAccount.getGender());
        userData.setHp(indihomeLoginAccount.getPhoneNumber());
        response.setUserData(userData);
        response.setPhoto(indihomeLoginAccount.getPhoto());
        response.setToken(indihomeLoginAccount.getUserToken());
        return response;
    }

    @Override
    public void onIndihomeLoginFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    /**
     * Shows a non-cancellable dialog with the given text, with web addresses in it turned into
     * links, that offers to open an external app package or to cancel.
     */
    private void showIndihomeAlertDialog(String message) {
        final SpannableString s = new SpannableString(message);
        // Linkify only marks URLs as spans; they respond to taps only after the LinkMovementMethod
        // is set at the end of this method.
        Linkify.addLinks(s, Linkify.WEB_URLS);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Confirmation");
        alertDialogBuilder
                .setMessage(s)
                .setCancelable(false)
                .setPositiveButton("Go To App", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String packageName = "com.telkom.indihome.external";
                        try {
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed, and startActivity then throws, so the catch falls back to
                            // the store listing for the same package.
                            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                            startActivity(launchIntent);
                        } catch (Exception e) {
                            Util.openGooglePlay(LoginActivity.this, packageName);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        // The dialog must be shown before its message view can be found and given
        // LinkMovementMethod on the next line.
        alert.show();
        ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Enqueues CheckUserTokenWorker under a fixed unique name to repeat every 60 minutes with a
     * 30-minute flex, so each run falls in the last 30 minutes of its hour. With KEEP, existing
     * work of that name stays as it is, so repeat logins do not restart its schedule.
     */
    private void scheduleUserTokenChecker() {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(
                CheckUserTokenWorker.class, 60, TimeUnit.MINUTES, 30, TimeUnit.MINUTES)
                .addTag(getString(R.string.check_user_token_tag))
                .build();

        WorkManager.getInstance().enqueueUniquePeriodicWork(
                getString(R.string.check_user_token_workname),
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest);
    }

    /**
     * Logs state changes of the unique token-check work. The observer is tied to this activity's
     * lifecycle, so LiveData removes it once the activity is destroyed, which follows the finish()
     * call made right after this method.
     */
    private void observeScheduleUserTokenWorker() {
        WorkManager.getInstance()
                .getWorkInfosForUniqueWorkLiveData(getString(R.string.check_user_token_workname))
                .observe(this, new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(@Nullable List<WorkInfo> workInfos) {
                        String TAG = getString(R.string.check_user_token_workname);
                        Log.d(TAG, "RUN WORKER");
                        // Each WorkInfo under the unique name is logged by its state; SUCCEEDED
                        // has no branch and logs nothing beyond RUN WORKER.
                        for (WorkInfo workInfo : workInfos) {
                            if (workInfo.getState() == WorkInfo.State.BLOCKED) {
                                Log.d(TAG, "Task Blocked");
                            } else if (workInfo.getState() == WorkInfo.State.ENQUEUED) {
                                Log.d(TAG, "Task Enqueued");
                            } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                                Log.d(TAG, "Task Failed");
                            } else if (workInfo.getState() == WorkInfo.State.RUNNING) {
                                Log.d(TAG, "Task Running");
                            } else if (workInfo.getState() == WorkInfo.State.CANCELLED) {
                                Log.d(TAG, "Task Cancelled");
                            }
                        }
                    }
                });
    }
}
