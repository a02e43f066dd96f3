/*
 * Requests the radio channel list and routes the server answer to a listener, with the same status
 * handling as the other request classes. Context and listener are set before callApi; the context
 * is needed for the connectivity check, the API client and the error strings. callApi does nothing
 * at all when no listener is set, so no network call is made and nothing is reported. The current
 * call is held for cancel, and retry simply runs callApi again.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.RadioResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRadioRequest extends BaseRequest {

    public interface OnGetRadioRequestListener extends BaseListener {
        void onGetRadioSuccess(RadioResponse response);

        void onGetRadioFailed(String message);
    }

    private OnGetRadioRequestListener onGetRadioRequestListener;

    public OnGetRadioRequestListener getOnGetRadioRequestListener() {
        return onGetRadioRequestListener;
    }

    public void setOnGetRadioRequestListener(OnGetRadioRequestListener onGetRadioRequestListener) {
        this.onGetRadioRequestListener = onGetRadioRequestListener;
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Latest enqueued call, overwritten by each callApi.
     */
    private Call<RadioResponse> call;

    @Override
    public void callApi() {
        super.callApi();

        // Without a listener there is nobody to report to, so the whole request is skipped,
        // including the no-internet message.
        if (getOnGetRadioRequestListener() != null) {
            if (isConnectInet(getContext())) {
                call = getApiClient(getContext()).getRadioRequest();
                call.enqueue(new Callback<RadioResponse>() {
                    @Override
                    public void onResponse(Call<RadioResponse> call, Response<RadioResponse> response) {
                        // Only 2xx replies reach the status checks; any other HTTP code is
                        // reported as a server connection error.
                        if (response.isSuccessful()) {
                            RadioResponse gResp = response.body();
                            if (gResp != null) {
                                // "ok" in any letter case means success. "error" with
                                // TOKEN_EXPIRED_CODE triggers onTokenExpired. Any other status or
                                // code passes the server message to onGetRadioFailed.
                                if (gResp.getStatus().equalsIgnoreCase("ok")) {
                                    getOnGetRadioRequestListener().onGetRadioSuccess(gResp);
                                } else if(gResp.getStatus().equalsIgnoreCase("error")) {
                                    if (gResp.getResultCode() == TOKEN_EXPIRED_CODE) {
                                        getOnGetRadioRequestListener().onTokenExpired();
                                    } else {
                                        getOnGetRadioRequestListener().onGetRadioFailed(gResp.getMessage());
                                    }
                                }else {
                                    getOnGetRadioRequestListener().onGetRadioFailed(gResp.getMessage());
                                }
                            } else {
                                getOnGetRadioRequestListener().onGetRadioFailed(getContext().getString(R.string.error_response_invalid));
                            }

                        } else {
                            getOnGetRadioRequestListener().onGetRadioFailed(getContext().getString(R.string.error_unable_to_connect_server));
                        }
                    }

                    @Override
                    public void onFailure(Call<RadioResponse> call, Throwable t) {
                        // The listener is checked again here because the setter can replace it
                        // with null while the call is in flight.
                        if (getOnGetRadioRequestListener() != null) {
                            getOnGetRadioRequestListener().onGetRadioFailed(getContext().getString(R.string.error_unable_to_connect_server));
                        }
                    }
                });
            } else {
                getOnGetRadioRequestListener().onGetRadioFailed(getContext().getString(R.string.error_no_internet));
            }
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            if (call.isExecuted()) {
                // Stops the in-flight call; Retrofit then reports it through onFailure, which
                // sends the connection error message if a listener is still set.
                call.cancel();
            }
        }
    }

    @Override
    public void retry() {
        super.retry();
        // callApi creates a fresh call because a Retrofit call object can run only once.
        callApi();
    }
}
