/*
 * Exchanges a user token for an IndihomeLoginAccount through the API and reports the result to a
 * listener. The context comes from the constructor and the token from setUserToken. callApi checks
 * connectivity, enqueues the POST and keeps the Call so cancel can stop it, and retry runs callApi
 * again. Success needs both an "ok" status and a non-empty user token in the returned account.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.IndihomeLoginAccount;
import com.zenbevex.useetvapi.response.IndihomeLoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostIndihomeLoginRequest extends BaseRequest {
    /**
     * Fixed at construction and has no setter; used for the connectivity check, the API client and
     * the error strings.
     */
    private Context context;
    private String userToken;
    private OnIndihomeLoginRequestListener onIndihomeLoginRequestListener;
    private Call<IndihomeLoginResponse> call;

    public PostIndihomeLoginRequest(Context context) {
        this.context = context;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public OnIndihomeLoginRequestListener getOnIndihomeLoginRequestListener() {
        return onIndihomeLoginRequestListener;
    }

    public void setOnIndihomeLoginRequestListener(OnIndihomeLoginRequestListener onIndihomeLoginRequestListener) {
        this.onIndihomeLoginRequestListener = onIndihomeLoginRequestListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(context)) {
            // The user token is the only value sent. It is read at call time, so set it before
            // callApi or retry.
            call = getApiClient(context).postIndihomeLoginRequest(getUserToken());
            call.enqueue(new Callback<IndihomeLoginResponse>() {
                @Override
                public void onResponse(Call<IndihomeLoginResponse> call, Response<IndihomeLoginResponse> response) {
                    if (response.isSuccessful()) {
                        IndihomeLoginResponse indihomeLoginResponse = response.body();

                        // API call success if status is OK
                        if (indihomeLoginResponse.getStatus().equalsIgnoreCase("ok")) {
                            // With status "ok", the account's own user token decides the outcome;
                            // an empty one is reported as a failure with the server's message, not
                            // as success.
                            if (!TextUtils.isEmpty(indihomeLoginResponse.getIndihomeLoginAccount().getUserToken())) {
                                getOnIndihomeLoginRequestListener().onIndihomeLoginSuccess(indihomeLoginResponse.getIndihomeLoginAccount());
                            } else {
                                getOnIndihomeLoginRequestListener().onIndihomeLoginFailed(indihomeLoginResponse.getMessage());
                            }
                        } else {
                            // The status match is case-insensitive; token expiry needs both
                            // "error" and TOKEN_EXPIRED_CODE.
                            if (indihomeLoginResponse.getStatus().equalsIgnoreCase("error") && indihomeLoginResponse.getResultCode() == TOKEN_EXPIRED_CODE) {
                                // Token invalid
                                getOnIndihomeLoginRequestListener().onTokenExpired();
                            } else {
                                // Indihome login failed
                                getOnIndihomeLoginRequestListener().onIndihomeLoginFailed(indihomeLoginResponse.getMessage());
                            }
                        }
                    } else {
                        // Non-2xx replies and transport failures both give the same connection
                        // error string, so the listener cannot tell them apart.
                        getOnIndihomeLoginRequestListener().onIndihomeLoginFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<IndihomeLoginResponse> call, Throwable t) {
                    getOnIndihomeLoginRequestListener().onIndihomeLoginFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnIndihomeLoginRequestListener().onIndihomeLoginFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Retrofit calls run only once, so retry makes a new Call through callApi using the
        // current user token.
        callApi();
    }

    public interface OnIndihomeLoginRequestListener extends BaseListener {
        void onIndihomeLoginSuccess(IndihomeLoginAccount indihomeLoginAccount);
        void onIndihomeLoginFailed(String errorMessage);
    }
}
