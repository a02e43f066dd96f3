/*
 * Logs a user in with a username and password through the v3 API, after checking that both are
 * present. callApi first runs validateInput, which records each missing field in the inherited
 * errorMap. If any field is missing, the listener gets onParamsInvalid and no request is sent.
 * Otherwise the password is hashed with BaseRequest.md5, the pair is posted, and the numeric rs
 * field of the reply chooses between success, token expiry and failure, while retry repeats the
 * whole sequence including validation.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostLoginRequest extends BaseRequest {
    private Context context;
    private String username;
    private String password;
    private OnPostLoginListener onPostLoginListener;
    private Call<LoginResponse> call;

    /**
     * Keys and values written into errorMap, so a caller can look up which input failed, for
     * example PARAM_USERNAME mapped to ERROR_USERNAME.
     */
    public static final String PARAM_USERNAME = "param_username";
    public static final String PARAM_PASSWORD = "param_password";
    public static final String ERROR_USERNAME = "error_username";
    public static final String ERROR_PASSWORD = "error_password";

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public OnPostLoginListener getOnPostLoginListener() {
        return onPostLoginListener;
    }

    public void setOnPostLoginListener(OnPostLoginListener onPostLoginListener) {
        this.onPostLoginListener = onPostLoginListener;
    }

    @Override
    public boolean validateInput() {
        super.validateInput();
        // Both fields are checked even after the first fails, so an empty username and an empty
        // password give two entries in errorMap and a false result.
        boolean success = true;
        if (TextUtils.isEmpty(getUsername())) {
            errorMap.put(PARAM_USERNAME, ERROR_USERNAME);
            success = false;
        }

        if (TextUtils.isEmpty(getPassword())) {
            errorMap.put(PARAM_PASSWORD, ERROR_PASSWORD);
            success = false;
        }

        return success;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (validateInput()) {
            if (isConnectInet(getContext())) {
                // Only the md5 hash of the password is sent; the plain value stays in the field.
                call = getV3ApiClient(getContext()).postLoginV3(getUsername(), BaseRequest.md5(getPassword()));
                call.enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.isSuccessful()) {
                            LoginResponse loginResponse = response.body();

                            if (loginResponse != null) {
                                // API call success if getRs() is 1
                                if (loginResponse.getRs() == 1) {
                                    getOnPostLoginListener().onPostLoginSuccess(loginResponse);
                                } else if (loginResponse.getRs() == TOKEN_EXPIRED_CODE) {
                                    getOnPostLoginListener().onTokenExpired();
                                } else {
                                    getOnPostLoginListener().onPostLoginFailed(loginResponse.getMessage());
                                }
                            } else {
                                // A 2xx reply with no parsed body counts as an invalid response,
                                // not as a connection error.
                                getOnPostLoginListener().onPostLoginFailed(getContext().getString(R.string.error_response_invalid));
                            }
                        } else {
                            getOnPostLoginListener().onPostLoginFailed(getContext().getString(R.string.error_unable_to_connect_server));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        getOnPostLoginListener().onPostLoginFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                });
            } else {
                getOnPostLoginListener().onPostLoginFailed(getContext().getString(R.string.error_no_internet));
            }
        } else {
            // Invalid input skips both the connectivity check and the network, and hands the
            // listener errorMap as validateInput filled it.
            getOnPostLoginListener().onParamsInvalid(errorMap);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // retry runs validateInput again, so changed credentials are picked up and rechecked
        // before a new Call is made.
        callApi();
    }

    public interface OnPostLoginListener extends BaseListener {
        void onPostLoginSuccess(LoginResponse loginResponse);
        void onPostLoginFailed(String errorMessage);
    }
}
