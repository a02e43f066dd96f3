/*
 * Callers set the six fields and a listener, then call callApi, which first runs validateInput and
 * reports missing fields through onParamsInvalid with errorMap. With valid input and a connection
 * it enqueues the request, and the callback maps the outcome onto the listener. A status equal to
 * STATUS_OK in any case is a success. A result code equal to TOKEN_EXPIRED_CODE calls
 * onTokenExpired. Anything else calls onPostRegisterFailed with the server's message or a string
 * resource. The last Call is kept so cancel can stop it.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.RegisterResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new email account (register/user on the V3 client). Every field is required; the
 * password is sent as its MD5, as login sends it.
 */
public class PostRegisterRequest extends BaseRequest {
    private Context context;
    private String fullName;
    private String password;
    private String gender;
    private String dob;
    private String noHp;
    private String email;
    private OnPostRegisterListener onPostRegisterListener;
    private Call<RegisterResponse> call;

    /**
     * These are the keys of errorMap entries, one per field, so a form can mark exactly the field
     * that failed.
     */
    public static final String PARAM_FULL_NAME = "param_full_name";
    public static final String PARAM_PASSWORD = "param_password";
    public static final String PARAM_GENDER = "param_gender";
    public static final String PARAM_DOB = "param_dob";
    public static final String PARAM_NO_HP = "param_no_hp";
    public static final String PARAM_EMAIL = "param_email";
    /**
     * The only value validateInput puts in errorMap.
     */
    public static final String ERROR_REQUIRED = "error_required";

    public PostRegisterRequest(Context context) {
        this.context = context;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setNoHp(String noHp) {
        this.noHp = noHp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOnPostRegisterListener(OnPostRegisterListener onPostRegisterListener) {
        this.onPostRegisterListener = onPostRegisterListener;
    }

    @Override
    public boolean validateInput() {
        super.validateInput();
        // Cleared first, so a field fixed since the last attempt is no longer reported.
        errorMap.clear();
        // Every field is checked rather than stopping at the first empty one, so one pass reports
        // all gaps. With only the name and email set, four entries result.
        checkRequired(PARAM_FULL_NAME, fullName);
        checkRequired(PARAM_PASSWORD, password);
        checkRequired(PARAM_GENDER, gender);
        checkRequired(PARAM_DOB, dob);
        checkRequired(PARAM_NO_HP, noHp);
        checkRequired(PARAM_EMAIL, email);
        return errorMap.isEmpty();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, while a value of only spaces passes.
     */
    private void checkRequired(String param, String value) {
        if (TextUtils.isEmpty(value)) {
            errorMap.put(param, ERROR_REQUIRED);
        }
    }

    @Override
    public void callApi() {
        super.callApi();
        // Validation runs before the connection check, so invalid input is reported even when
        // offline.
        if (validateInput()) {
            if (isConnectInet(context)) {
                // The plain password stays in this object, and its hash is computed again on each
                // send.
                call = getV3ApiClient(context).postRegisterUserRequest(fullName, BaseRequest.md5(password), gender, dob, noHp, email);
                call.enqueue(new Callback<RegisterResponse>() {
                    @Override
                    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                        if (response.isSuccessful()) {
                            RegisterResponse registerResponse = response.body();
                            if (registerResponse != null) {
                                // Status is checked before the result code, so a response with an
                                // ok status counts as a success whatever its code.
                                if (STATUS_OK.equalsIgnoreCase(registerResponse.getStatus())) {
                                    onPostRegisterListener.onPostRegisterSuccess(registerResponse);
                                } else if (registerResponse.getResultCode() == TOKEN_EXPIRED_CODE) {
                                    onPostRegisterListener.onTokenExpired();
                                } else {
                                    onPostRegisterListener.onPostRegisterFailed(registerResponse.getMessage());
                                }
                            } else {
                                // The HTTP call succeeded, but there was no body to read.
                                onPostRegisterListener.onPostRegisterFailed(context.getString(R.string.error_response_invalid));
                            }
                        } else {
                            // A non-2xx HTTP answer gets the same message as a failed connection.
                            onPostRegisterListener.onPostRegisterFailed(context.getString(R.string.error_unable_to_connect_server));
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterResponse> call, Throwable t) {
                        // Retrofit also reports a cancelled call here, so after cancel the
                        // listener still gets this failure.
                        onPostRegisterListener.onPostRegisterFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                });
            } else {
                // No request is sent when offline, and the listener is told so at once.
                onPostRegisterListener.onPostRegisterFailed(context.getString(R.string.error_no_internet));
            }
        } else {
            onPostRegisterListener.onParamsInvalid(errorMap);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    /**
     * callApi also calls onTokenExpired and onParamsInvalid, which come from BaseListener.
     */
    public interface OnPostRegisterListener extends BaseListener {
        void onPostRegisterSuccess(RegisterResponse registerResponse);
        void onPostRegisterFailed(String errorMessage);
    }
}
