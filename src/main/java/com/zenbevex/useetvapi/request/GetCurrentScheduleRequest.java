/*
 * Fetches the current TV schedule over the network and reports the outcome to one listener.
 * Callers set the context, ip address, user token, session id and listener through the setters
 * before calling callApi. callApi checks connectivity, builds a Retrofit call from those three
 * string values and enqueues it. The response handler sorts each reply into success, token expiry
 * or failure with a message. cancel stops the last enqueued call, and retry runs callApi again
 * with whatever values are set at that moment.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.TvChannelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCurrentScheduleRequest extends BaseRequest {

    private Context context;
    private String indihomeSessionId;
    private String userToken;
    private String ipAddress;
    /**
     * Holds the most recent call made by callApi so cancel can stop it. Each callApi replaces it,
     * so only the latest call can be cancelled.
     */
    private Call<TvChannelResponse> call;
    private OnGetCurrentScheduleRequestListener onGetCurrentScheduleRequestListener;

    /**
     * Besides these two callbacks, the listener receives onTokenExpired, inherited from
     * BaseListener, when the server reports an expired token.
     */
    public interface OnGetCurrentScheduleRequestListener extends BaseListener {
        void onGetCurrentScheduleSuccess(TvChannelResponse tvChannelResponse);

        void onGetCurrentScheduleFailed(String message);

    }

    public String getIndihomeSessionId() {
        return indihomeSessionId;
    }

    public void setIndihomeSessionId(String indihomeSessionId) {
        this.indihomeSessionId = indihomeSessionId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public OnGetCurrentScheduleRequestListener getOnGetCurrentScheduleRequestListener() {
        return onGetCurrentScheduleRequestListener;
    }

    public void setOnGetCurrentScheduleRequestListener(OnGetCurrentScheduleRequestListener onGetCurrentScheduleRequestListener) {
        this.onGetCurrentScheduleRequestListener = onGetCurrentScheduleRequestListener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void callApi() {
        super.callApi();
        // With no connection, no call is made and the listener is told at once, on the calling
        // thread, with the no-internet message.
        if (isConnectInet(getContext())) {
            // The values are read only when callApi runs, so the setters must be called before it.
            // They are passed in the order ip address, user token, session id.
            call = getApiClient(getContext()).getCurrentScheduleRequest(getIpAddress(), getUserToken(), getIndihomeSessionId());
            call.enqueue(new Callback<TvChannelResponse>() {
                @Override
                public void onResponse(Call<TvChannelResponse> call, Response<TvChannelResponse> response) {
                    // A non-2xx HTTP status gets the same server-connection message as a request
                    // that could not be sent at all.
                    if (response.isSuccessful()) {
                        TvChannelResponse tvChannelResponse = response.body();
                        if (tvChannelResponse != null) {
                            // Status matching ignores case, so "OK" and "ok" both count as
                            // success. A non-null getStatus is expected here.
                            if (tvChannelResponse.getStatus().equalsIgnoreCase("ok")) {
                                getOnGetCurrentScheduleRequestListener().onGetCurrentScheduleSuccess(tvChannelResponse);
                            } else {
                                // Token expiry needs both an "error" status and the
                                // TOKEN_EXPIRED_CODE result code. An error with any other code, or
                                // any other status, falls to the failure branch with the server's
                                // own message.
                                if (tvChannelResponse.getStatus().equalsIgnoreCase("error") && tvChannelResponse.getResultCode() == TOKEN_EXPIRED_CODE) {
                                    getOnGetCurrentScheduleRequestListener().onTokenExpired();
                                } else {
                                    getOnGetCurrentScheduleRequestListener().onGetCurrentScheduleFailed(tvChannelResponse.getMessage());
                                }
                            }
                        } else {
                            // A 2xx reply with no body gets the invalid-response message instead
                            // of any server text.
                            getOnGetCurrentScheduleRequestListener().onGetCurrentScheduleFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnGetCurrentScheduleRequestListener().onGetCurrentScheduleFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<TvChannelResponse> call, Throwable t) {
                    // onFailure covers transport errors and also calls stopped by cancel, so after
                    // cancel the listener, if set, still hears a connection failure.
                    if (getOnGetCurrentScheduleRequestListener() != null) {
                        getOnGetCurrentScheduleRequestListener().onGetCurrentScheduleFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }
            });
        } else {
            getOnGetCurrentScheduleRequestListener().onGetCurrentScheduleFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // isExecuted is true once enqueue has run, so a call that was never enqueued is left
        // alone.
        if (this.call != null && this.call.isExecuted()) {
            this.call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // A Retrofit call cannot be enqueued twice, so retry goes through callApi, which builds a
        // new call from the current field values.
        callApi();
    }
}
