/*
 * Fetches an application token from the API with an app id and secret, and reports the result
 * through OnGetApplicationTokenListener. Callers set the context, id, secret and listener, then
 * call callApi. Each attempt gives the listener one outcome. A string resource message covers the
 * offline, HTTP error, empty body and transport failure cases. The server's own message is passed
 * on when the result code is not 1. cancel and retry act on the most recent call.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.RequestAppTokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetApplicationTokenRequest extends BaseRequest {

    private Context context;
    private String appId;
    private String appSecreet;
    private Call<RequestAppTokenResponse> call;

    private OnGetApplicationTokenListener onGetApplicationTokenListener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecreet() {
        return appSecreet;
    }

    public void setAppSecreet(String appSecreet) {
        this.appSecreet = appSecreet;
    }

    public OnGetApplicationTokenListener getOnGetApplicationTokenListener() {
        return onGetApplicationTokenListener;
    }

    public void setOnGetApplicationTokenListener(OnGetApplicationTokenListener onGetApplicationTokenListener) {
        this.onGetApplicationTokenListener = onGetApplicationTokenListener;
    }

    @Override
    public void callApi() {
        super.callApi();

        // An offline device fails at once with the no-internet message, and no request is built;
        // call keeps whatever the previous attempt left in it.
        if (isConnectInet(getContext())) {
            call = getApiClient(getContext()).getApplicationTokenRequest(
                    getAppId(),
                    getAppSecreet()
            );
            call.enqueue(new Callback<RequestAppTokenResponse>() {
                @Override
                public void onResponse(Call<RequestAppTokenResponse> call, Response<RequestAppTokenResponse> response) {
                    if (response.isSuccessful()){
                        RequestAppTokenResponse resp = response.body();
                        if (resp != null){
                            // A result code of exactly 1 is the only success. Any other code, even
                            // inside an HTTP 200 body, goes to the failure callback with the
                            // server's result message.
                            if (resp.getResultCode() == 1){
                                getOnGetApplicationTokenListener().onGetApplicationTokenSuccess(resp);
                            }else{
                                getOnGetApplicationTokenListener().onGetApplicationTokenFailed(resp.getResultMessage());
                            }
                        }else{
                            getOnGetApplicationTokenListener().onGetApplicationTokenFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    }else{
                        getOnGetApplicationTokenListener().onGetApplicationTokenFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<RequestAppTokenResponse> call, Throwable t) {
                    getOnGetApplicationTokenListener().onGetApplicationTokenFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        }else{
            getOnGetApplicationTokenListener().onGetApplicationTokenFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // call stays null until callApi first runs online. Retrofit reports a cancelled call
        // through onFailure, and that callback here sends the unable-to-connect message to the
        // listener.
        if (call != null && call.isExecuted()){
            call.cancel();
        }
    }

    @Override
    public void retry() {
        // Builds a new call from the current id and secret; this method replaces the earlier call
        // without cancelling it.
        super.retry();
        callApi();
    }

    public interface OnGetApplicationTokenListener extends BaseListener{
        void onGetApplicationTokenSuccess(RequestAppTokenResponse requestAppTokenResponse);
        void onGetApplicationTokenFailed(String errorMessage);
    }
}
