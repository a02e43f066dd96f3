/*
 * Loads banner data from the API and passes the result to OnBannerListener. The status string in
 * the body decides the outcome. "ok" in any letter case is success. "error" together with the
 * token-expired result code triggers onTokenExpired. Anything else passes the server message to
 * onBannerFailed. Context and listener must be set before callApi, because every branch uses them
 * without a null check.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.BannerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBannerRequest extends BaseRequest{

    private Call<BannerResponse> call;
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private OnBannerListener onBannerListener;

    public OnBannerListener getOnBannerListener() {
        return onBannerListener;
    }

    public void setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(getContext())) {
            call = getApiClient(getContext()).getBannerRequest();
            call.enqueue(new Callback<BannerResponse>() {
                @Override
                public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                    if (response.isSuccessful()) {
                        BannerResponse resp = response.body();
                        if (resp != null) {
                            if (resp.getStatus().equalsIgnoreCase("ok")) {
                                getOnBannerListener().onBannerSuccess(resp);
                            }else if (resp.getStatus().equalsIgnoreCase("error") && resp.getResultCode() == TOKEN_EXPIRED_CODE){
                                getOnBannerListener().onTokenExpired();
                            } else {
                                getOnBannerListener().onBannerFailed(resp.getMessage());
                            }
                        } else {
                            getOnBannerListener().onBannerFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnBannerListener().onBannerFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<BannerResponse> call, Throwable t) {
                    getOnBannerListener().onBannerFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        }else{
            // With no connection, no call is made and the listener fails at once with the
            // no-internet message.
            getOnBannerListener().onBannerFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Only an enqueued call is cancelled. Retrofit then routes it to onFailure, which reports
        // the unable-to-connect message.
        if (call != null && call.isExecuted()){
            call.cancel();
        }
    }

    @Override
    public void retry() {
        // Runs the whole flow again, including the connectivity test, and replaces the stored
        // call.
        super.retry();
        callApi();
    }

    public interface OnBannerListener extends BaseListener{
        void onBannerSuccess(BannerResponse bannerResponse);
        void onBannerFailed(String errorMessage);
    }
}
