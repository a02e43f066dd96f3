/*
 * Runs a keyword search against the API and reports results, failures or token expiry to a
 * listener. The caller sets context, keyword and listener, then calls callApi. callApi checks
 * connectivity first and the keyword second, so with no connection the no-internet message wins
 * even for an empty keyword. The keyword is sent unchanged to the API client. The call is kept so
 * cancel can stop it and retry can resend the current keyword.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.SearchResultResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSearchResultRequest extends BaseRequest {
    public interface OnSearchResultRequestListener extends BaseListener {
        void onSearchRequestSuccess(SearchResultResponse response);

        void onSearchRequestFailed(String message);
    }

    private OnSearchResultRequestListener onSearchResultRequestListener;

    private Context context;
    private Call<SearchResultResponse> call;
    /**
     * Search term; it must be non-empty for a request to be sent.
     */
    private String keyword;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public OnSearchResultRequestListener getOnSearchResultRequestListener() {
        return onSearchResultRequestListener;
    }

    public void setOnSearchResultRequestListener(OnSearchResultRequestListener onSearchResultRequestListener) {
        this.onSearchResultRequestListener = onSearchResultRequestListener;
    }

    @Override
    public boolean validateInput() {
        return !TextUtils.isEmpty(getKeyword());
    }

    @Override
    public void callApi() {
        super.callApi();

        if (isConnectInet(getContext())) {
            // An empty keyword is rejected locally with the keyword error message, and no network
            // call is made.
            if (validateInput()) {
                call = getApiClient(getContext()).getSearchResultRequest(getKeyword());
                call.enqueue(new Callback<SearchResultResponse>() {
                    @Override
                    public void onResponse(Call<SearchResultResponse> call, Response<SearchResultResponse> response) {
                        if (response.isSuccessful()) {
                            SearchResultResponse gResp = response.body();

                            if (gResp != null) {
                                if (gResp.getStatus().equalsIgnoreCase("ok")) {
                                    // Within an "ok" reply, a non-empty result list is a success.
                                    // Example: status "ok" with zero results skips the success
                                    // callback. Because the status is not "error", it falls
                                    // through to the last inner branch and reports
                                    // onSearchRequestFailed with the server message.
                                    if (gResp.getListResult().size() > 0) {
                                        getOnSearchResultRequestListener().onSearchRequestSuccess(gResp);
                                    } else  if(gResp.getStatus().equalsIgnoreCase("error")) {
                                        if (gResp.getResultCode() == TOKEN_EXPIRED_CODE) {
                                            getOnSearchResultRequestListener().onTokenExpired();
                                        } else {
                                            getOnSearchResultRequestListener().onSearchRequestFailed(gResp.getMessage());
                                        }
                                    }else {
                                        getOnSearchResultRequestListener().onSearchRequestFailed(gResp.getMessage());
                                    }
                                } else if (gResp.getStatus().equalsIgnoreCase("error") && gResp.getResultCode() == TOKEN_EXPIRED_CODE) {
                                    getOnSearchResultRequestListener().onTokenExpired();
                                } else {
                                    // Any other status lands here with the server message.
                                    getOnSearchResultRequestListener().onSearchRequestFailed(gResp.getMessage());
                                }
                            } else {
                                // A null body on a 2xx reply is reported as an invalid response.
                                getOnSearchResultRequestListener().onSearchRequestFailed(getContext().getString(R.string.error_response_invalid));
                            }
                        } else {
                            // Non-2xx HTTP codes share the server connection message with the
                            // network errors and cancellations handled in onFailure.
                            getOnSearchResultRequestListener().onSearchRequestFailed(getContext().getString(R.string.error_unable_to_connect_server));
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchResultResponse> call, Throwable t) {
                        getOnSearchResultRequestListener().onSearchRequestFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                });
            } else {
                getOnSearchResultRequestListener().onSearchRequestFailed(context.getString(R.string.error_message_keyword));
            }
        } else {
            getOnSearchResultRequestListener().onSearchRequestFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            if (call.isExecuted()) {
                // Cancelling makes Retrofit invoke onFailure, so the listener still hears a
                // connection error after cancel.
                call.cancel();
            }
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Re-runs callApi with the current keyword, so changing the keyword before retry searches
        // for the new term.
        callApi();
    }
}
