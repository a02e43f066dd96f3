/*
 * Loads the home screen content and separates three outcomes for the listener, besides token
 * expiry: items returned, an empty item list, and failure. The context and listener must be set
 * before callApi, which checks connectivity and enqueues the call. The call field is shared with
 * cancel and is also exposed through getCall and setCall. retry makes a new call by running
 * callApi again.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.HomeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetHomeRequest extends BaseRequest {

    private Context context;
    private OnHomeListener onHomeListener;
    private Call<HomeResponse> call;

    /**
     * Returns null until callApi or setCall has stored a call.
     */
    public Call<HomeResponse> getCall() {
        return call;
    }

    /**
     * A call stored here is the one cancel stops, until the next callApi replaces it.
     */
    public void setCall(Call<HomeResponse> call) {
        this.call = call;
    }

    public interface OnHomeListener extends BaseListener {
        void onHomeRequestSuccess(HomeResponse homeResponse);

        void onHomeRequestFailed(String message);

        /**
         * Called when the server answers "ok" but the item list is empty, with the no-data
         * message.
         */
        void onHomeRequestNoResult(String message);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnHomeListener getOnHomeListener() {
        return onHomeListener;
    }

    public void setOnHomeListener(OnHomeListener onHomeListener) {
        this.onHomeListener = onHomeListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(getContext())) {
            call = getApiClient(getContext()).getHomeContentTypeRequest();
            call.enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    if (response.isSuccessful()) {
                        HomeResponse responseApi = response.body();
                        if (responseApi != null) {
                            if (responseApi.getStatus().equalsIgnoreCase("ok")) {
                                // An empty list is not treated as success. The list from
                                // getListHomeItem is expected to be non-null here.
                                if (responseApi.getListHomeItem().size() > 0) {
                                    getOnHomeListener().onHomeRequestSuccess(responseApi);
                                } else {
                                    ///////////////////// called onHomeRequestNoResult ////////////
                                    getOnHomeListener().onHomeRequestNoResult(context.getString(R.string.error_no_data));
                                }
                            } else {
                                // Only an "error" status combined with TOKEN_EXPIRED_CODE counts
                                // as expiry. Other errors pass the server's message to
                                // onHomeRequestFailed.
                                if (responseApi.getStatus().equalsIgnoreCase("error") && responseApi.getResultCode() == TOKEN_EXPIRED_CODE) {
                                    getOnHomeListener().onTokenExpired();
                                } else {
                                    getOnHomeListener().onHomeRequestFailed(responseApi.getMessage());
                                }
                            }
                        } else {
                            getOnHomeListener().onHomeRequestFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        // Non-2xx status codes share the connection-failure message with the
                        // transport errors handled in onFailure.
                        getOnHomeListener().onHomeRequestFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    getOnHomeListener().onHomeRequestFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }

            });
        } else {
            // Offline, the failure is reported synchronously before any network work.
            getOnHomeListener().onHomeRequestFailed(getContext().getString(R.string.error_no_internet));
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
        callApi();
    }
}
