/*
 * Fetches the popular TV program list over Retrofit and reports the outcome through one listener
 * callback per attempt. The caller sets a context and a listener, then calls callApi. The context
 * supplies the connectivity check, the API client and the error strings. The listener receives
 * success, a failure message or a token-expiry signal. The live call is kept in a field so cancel
 * can stop it and retry can start a fresh one.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.PopularTvProgramResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPopularTvProgramRequest extends BaseRequest {

    /**
     * Outcome callbacks. onTokenExpired comes from BaseListener and fires when the server reports
     * the expired-token result code.
     */
    public interface OnGetPopularTvProgramRequestListener extends BaseListener {
        void onPopularTvProgramSuccess(PopularTvProgramResponse response);

        void onPopularTvProgramFailed(String message);
    }

    private Context context;
    private OnGetPopularTvProgramRequestListener onGetPopularTvProgramRequestListener;
    /**
     * Most recent call, replaced on each callApi, so cancel only reaches the latest one.
     */
    private Call<PopularTvProgramResponse> call;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnGetPopularTvProgramRequestListener getOnGetPopularTvProgramRequestListener() {
        return onGetPopularTvProgramRequestListener;
    }

    public void setOnGetPopularTvProgramRequestListener(OnGetPopularTvProgramRequestListener onGetPopularTvProgramRequestListener) {
        this.onGetPopularTvProgramRequestListener = onGetPopularTvProgramRequestListener;
    }

    @Override
    public void callApi() {
        super.callApi();

        // With no connection the failure callback fires before callApi returns, and no call is
        // created.
        if (isConnectInet(getContext())) {
            call = getApiClient(getContext()).getPopularTvProgramRequest();
            call.enqueue(new Callback<PopularTvProgramResponse>() {
                @Override
                public void onResponse(Call<PopularTvProgramResponse> call, Response<PopularTvProgramResponse> response) {
                    // isSuccessful covers HTTP 2xx only; any other code goes to the generic server
                    // error below.
                    if (response.isSuccessful()) {
                        PopularTvProgramResponse gResp = response.body();

                        if (gResp != null) {
                            // Status is compared ignoring case, so "OK" also counts as success.
                            // Example: status "error" with result code equal to TOKEN_EXPIRED_CODE
                            // goes to onTokenExpired. "error" with any other code, or an unknown
                            // status such as "pending", goes to the failure callback with the
                            // server message.
                            if (gResp.getStatus().equalsIgnoreCase("ok")) {

                                getOnGetPopularTvProgramRequestListener().onPopularTvProgramSuccess(gResp);
                            } else if(gResp.getStatus().equalsIgnoreCase("error")) {
                                if (gResp.getResultCode() == TOKEN_EXPIRED_CODE) {
                                    getOnGetPopularTvProgramRequestListener().onTokenExpired();
                                } else {
                                    getOnGetPopularTvProgramRequestListener().onPopularTvProgramFailed(gResp.getMessage());
                                }
                            }else {
                                getOnGetPopularTvProgramRequestListener().onPopularTvProgramFailed(gResp.getMessage());
                            }
                        } else {
                            // A 2xx reply with a null body is reported as an invalid response
                            // rather than a connection failure.
                            getOnGetPopularTvProgramRequestListener().onPopularTvProgramFailed((getContext().getString(R.string.error_response_invalid)));
                        }
                    } else {
                        getOnGetPopularTvProgramRequestListener().onPopularTvProgramFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<PopularTvProgramResponse> call, Throwable t) {
                    getOnGetPopularTvProgramRequestListener().onPopularTvProgramFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetPopularTvProgramRequestListener().onPopularTvProgramFailed(getContext().getString(R.string.error_no_internet));
        }
    }


    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            // isExecuted is true once the call has been enqueued; a call that was never enqueued
            // is left alone.
            if (call.isExecuted()) {
                call.cancel();
            }
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Builds a new call rather than reusing the old one, since a Retrofit call can be executed
        // only once.
        callApi();
    }
}
