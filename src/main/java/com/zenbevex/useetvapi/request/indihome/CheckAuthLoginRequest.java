/*
 * Checks with the v3 API whether a user token is still accepted and tells a listener whether it
 * passed. callApi first asks isConnectInet. Only when that reports a connection does it build and
 * enqueue the call, keeping it for cancel; otherwise it fails at once with the no-internet
 * message. The listener and token must be set before callApi.
 */
package com.zenbevex.useetvapi.request.indihome;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.base.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckAuthLoginRequest extends BaseRequest {

    private Context context;
    /**
     * Stays null when callApi ran without a connection, which is why cancel checks it before
     * cancelling.
     */
    private Call<BaseResponse> request;
    private OnCheckAuthLoginListener onCheckAuthLoginListener;
    private String userToken;

    public CheckAuthLoginRequest(Context context) {
        this.context = context;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public OnCheckAuthLoginListener getOnCheckAuthLoginListener() {
        return onCheckAuthLoginListener;
    }

    public void setOnCheckAuthLoginListener(OnCheckAuthLoginListener onCheckAuthLoginListener) {
        this.onCheckAuthLoginListener = onCheckAuthLoginListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(context)) {
            request = getV3ApiClient(context).checkAuthToken(getUserToken());
            request.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        // A status of ok in any letter case means success. Any other status passes
                        // the server message on to onCheckAuthLoginFailed.
                        if (response.body().getStatus().equalsIgnoreCase("ok")) {
                            getOnCheckAuthLoginListener().onCheckAuthLoginSuccess();
                        } else {
                            getOnCheckAuthLoginListener().onCheckAuthLoginFailed(response.body().getMessage());
                        }
                    } else {
                        getOnCheckAuthLoginListener().onCheckAuthLoginFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    getOnCheckAuthLoginListener().onCheckAuthLoginFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            // This failure is reported synchronously inside callApi, before it returns, not from a
            // network callback.
            getOnCheckAuthLoginListener().onCheckAuthLoginFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null) {
            request.cancel();
        }
    }

    public interface OnCheckAuthLoginListener {
        void onCheckAuthLoginSuccess();
        void onCheckAuthLoginFailed(String message);
    }
}
