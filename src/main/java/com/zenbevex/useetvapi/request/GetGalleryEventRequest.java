/*
 * Requests the gallery event list, which takes no parameters, and passes the result to the
 * listener set through setOnGetGalleryEventRequestListener. The context and listener must be set
 * before callApi. callApi checks connectivity, enqueues the call and maps the reply to success,
 * token expiry or a failure message. cancel stops the last enqueued call, and retry starts a fresh
 * one through callApi.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.EventResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGalleryEventRequest extends BaseRequest {

    private Context context;
    /**
     * Written by callApi and read by cancel; only the newest call is kept.
     */
    private Call<EventResponse> call;
    private OnGetGalleryEventRequestListener onGetGalleryEventRequestListener;

    public interface OnGetGalleryEventRequestListener extends BaseListener {
        void onGetGalleryEventSuccess(EventResponse eventResponse);

        void onGetGalleryEventFailed(String message);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnGetGalleryEventRequestListener getOnGetGalleryEventRequestListener() {
        return onGetGalleryEventRequestListener;
    }

    public void setOnGetGalleryEventRequestListener(OnGetGalleryEventRequestListener onGetGalleryEventRequestListener) {
        this.onGetGalleryEventRequestListener = onGetGalleryEventRequestListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        // With no connection, the listener is called synchronously with the no-internet message,
        // and the call field keeps its previous value.
        if (isConnectInet(getContext())){
            call = getApiClient(getContext()).getGalleryEventRequest();
            call.enqueue(new Callback<EventResponse>() {
                @Override
                public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
                    if (response.isSuccessful()) {
                        EventResponse eventResponse = response.body();
                        if (eventResponse != null) {
                            // Only a body whose status equals "ok", in any case, counts as
                            // success, and the whole EventResponse is handed on.
                            if (eventResponse.getStatus().equalsIgnoreCase("ok")) {
                                getOnGetGalleryEventRequestListener().onGetGalleryEventSuccess(eventResponse);
                            } else {
                                // An "error" status with the TOKEN_EXPIRED_CODE result goes to
                                // onTokenExpired from BaseListener instead of to the failure
                                // callback.
                                if (eventResponse.getStatus().equalsIgnoreCase("error") && eventResponse.getResultCode() == TOKEN_EXPIRED_CODE) {
                                    getOnGetGalleryEventRequestListener().onTokenExpired();
                                } else {
                                    getOnGetGalleryEventRequestListener().onGetGalleryEventFailed(eventResponse.getMessage());
                                }
                            }
                        } else {
                            getOnGetGalleryEventRequestListener().onGetGalleryEventFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnGetGalleryEventRequestListener().onGetGalleryEventFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<EventResponse> call, Throwable t) {
                    // Transport errors and cancellation both end here with the same message as a
                    // non-2xx status, so the listener cannot tell them apart by text.
                    getOnGetGalleryEventRequestListener().onGetGalleryEventFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetGalleryEventRequestListener().onGetGalleryEventFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Skips calls not yet enqueued. Cancelling a running call leads to onFailure above.
        if (this.call != null && this.call.isExecuted()) {
            this.call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        callApi();
    }
}
