/*
 * Retrieves static page data and passes it to a listener, with the same connectivity, HTTP and
 * status checks as the other request classes. The caller sets context and listener, then calls
 * callApi; the context supplies connectivity, the API client and the error strings. Success
 * requires an "ok" status and a non-empty page list. An empty list is treated as a failure with
 * the server message. cancel stops the stored call and retry sends a new one.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.StaticPageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetStaticPageRequest extends BaseRequest {

    public interface OnGetStaticPageRequestListener extends BaseListener {
        void onGetStaticPageSuccess(StaticPageResponse response);

        void onGetStaticPageFailed(String message);
    }

    private OnGetStaticPageRequestListener onGetStaticPageRequestListener;

    private Context context;
    /**
     * The last call made by callApi; null until the first request.
     */
    private Call<StaticPageResponse> call;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnGetStaticPageRequestListener getOnGetStaticPageRequestListener() {
        return onGetStaticPageRequestListener;
    }

    public void setOnGetStaticPageRequestListener(OnGetStaticPageRequestListener onGetStaticPageRequestListener) {
        this.onGetStaticPageRequestListener = onGetStaticPageRequestListener;
    }

    @Override
    public void callApi() {
        super.callApi();

        if (isConnectInet(getContext())) {
            call = getApiClient(getContext()).getStaticPageRequest();
            call.enqueue(new Callback<StaticPageResponse>() {
                @Override
                public void onResponse(Call<StaticPageResponse> call, Response<StaticPageResponse> response) {
                    if (response.isSuccessful()) {
                        StaticPageResponse gResp = response.body();

                        if (gResp != null) {
                            if (gResp.getStatus().equalsIgnoreCase("ok")) {
                                // Example: "ok" with two pages calls onGetStaticPageSuccess. "ok"
                                // with zero pages calls onGetStaticPageFailed with the server
                                // message, since this listener has no empty callback.
                                if (gResp.getList().size() > 0) {
                                    getOnGetStaticPageRequestListener().onGetStaticPageSuccess(gResp);
                                } else {
                                    getOnGetStaticPageRequestListener().onGetStaticPageFailed(gResp.getMessage());
                                }
                            } else if(gResp.getStatus().equalsIgnoreCase("error")) {
                                // Only TOKEN_EXPIRED_CODE becomes onTokenExpired; every other
                                // error code becomes a failure with the server message.
                                if (gResp.getResultCode() == TOKEN_EXPIRED_CODE) {
                                    getOnGetStaticPageRequestListener().onTokenExpired();
                                } else {
                                    getOnGetStaticPageRequestListener().onGetStaticPageFailed(gResp.getMessage());
                                }
                            }else {
                                // Statuses other than "ok" or "error" are passed on as failures.
                                getOnGetStaticPageRequestListener().onGetStaticPageFailed(gResp.getMessage());
                            }
                        } else {
                            // A successful HTTP reply without a body counts as an invalid
                            // response.
                            getOnGetStaticPageRequestListener().onGetStaticPageFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnGetStaticPageRequestListener().onGetStaticPageFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<StaticPageResponse> call, Throwable t) {
                    // Also reached after cancel, so the listener gets the connection error then.
                    getOnGetStaticPageRequestListener().onGetStaticPageFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetStaticPageRequestListener().onGetStaticPageFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            // isExecuted skips cancelling a call that was never enqueued.
            if (call.isExecuted()) {
                call.cancel();
            }
        }
    }

    @Override
    public void retry() {
        super.retry();
        // A fresh call is needed because Retrofit calls cannot be re-executed.
        callApi();
    }
}
