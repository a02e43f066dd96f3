/*
 * Fetches the e-concert banner list from the v3 API asynchronously and hands the result to one
 * registered listener. callApi builds and enqueues the call and keeps it in a field so cancel can
 * abort it later. The Retrofit callback then reports either the banner items or a localized error
 * string. The listener must be set before callApi, since every callback path calls it without a
 * null check.
 */
package com.zenbevex.useetvapi.request.econcert;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.econcert.BannerItem;
import com.zenbevex.useetvapi.response.econcert.EconcertBannerResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EconcertBannerRequest extends BaseRequest {

    private Context context;
    /**
     * Null until callApi runs, which is why cancel checks it before cancelling a request that was
     * never started.
     */
    private Call<EconcertBannerResponse> request;
    private OnEconcertBannerListener onEconcertBannerListener;

    public EconcertBannerRequest(Context context) {
        this.context = context;
    }

    public OnEconcertBannerListener getOnEconcertBannerListener() {
        return onEconcertBannerListener;
    }

    public void setOnEconcertBannerListener(OnEconcertBannerListener onEconcertBannerListener) {
        this.onEconcertBannerListener = onEconcertBannerListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        request = getV3ApiClient(context).getEconcertBanner();
        request.enqueue(new Callback<EconcertBannerResponse>() {
            @Override
            public void onResponse(Call<EconcertBannerResponse> call, Response<EconcertBannerResponse> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP reply with zero banners is reported as a failure with the
                    // no-data message, not as an empty success.
                    if (!response.body().getBannerItems().isEmpty()) {
                        getOnEconcertBannerListener().onEconcertBannerSuccess(response.body().getBannerItems());
                    } else {
                        getOnEconcertBannerListener().onEconcertBannerFailed(context.getString(R.string.error_no_data));
                    }
                } else {
                    // Non-2xx replies and transport failures both map to the same
                    // unable-to-connect message, so the listener cannot tell them apart.
                    getOnEconcertBannerListener().onEconcertBannerFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            }

            @Override
            public void onFailure(Call<EconcertBannerResponse> call, Throwable t) {
                getOnEconcertBannerListener().onEconcertBannerFailed(context.getString(R.string.error_unable_to_connect_server));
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

    public interface OnEconcertBannerListener {
        void onEconcertBannerSuccess(ArrayList<BannerItem> data);
        void onEconcertBannerFailed(String message);
    }
}
