/*
 * Requests the e-concert FAQ address from the v3 API and passes either the URL or an error message
 * to the registered listener. callApi enqueues the call and stores it for cancel. The listener
 * must be set first because the callbacks use it without a check.
 */
package com.zenbevex.useetvapi.request.econcert;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.econcert.EconcertFaqResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EconcertFaqRequest extends BaseRequest {

    private Context context;
    private Call<EconcertFaqResponse> request;
    private OnGetFaqListener onGetFaqListener;

    public EconcertFaqRequest(Context context) {
        this.context = context;
    }

    public OnGetFaqListener getOnGetFaqListener() {
        return onGetFaqListener;
    }

    public void setOnGetFaqListener(OnGetFaqListener onGetFaqListener) {
        this.onGetFaqListener = onGetFaqListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        request = getV3ApiClient(context).getFaqUrl();
        request.enqueue(new Callback<EconcertFaqResponse>() {
            @Override
            public void onResponse(Call<EconcertFaqResponse> call, Response<EconcertFaqResponse> response) {
                if (response.isSuccessful()) {
                    // With the literal first, a null status counts as not ok and is reported
                    // through onGetFaqFailed with the body's message, instead of throwing.
                    if ("ok".equalsIgnoreCase(response.body().getStatus())) {
                        getOnGetFaqListener().onGetFaqSuccess(response.body().getUrl());
                    } else {
                        getOnGetFaqListener().onGetFaqFailed(response.body().getMessage());
                    }
                } else {
                    // Any non-2xx reply, like a transport failure, yields the generic
                    // unable-to-connect text.
                    getOnGetFaqListener().onGetFaqFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            }

            @Override
            public void onFailure(Call<EconcertFaqResponse> call, Throwable t) {
                getOnGetFaqListener().onGetFaqFailed(context.getString(R.string.error_unable_to_connect_server));
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null) {
            request.cancel();
        }
    }

    public interface OnGetFaqListener {
        void onGetFaqSuccess(String url);
        void onGetFaqFailed(String message);
    }
}
