/*
 * Fetches the subscriptions of a user account and reports them to a listener, separating a filled
 * list, an empty list and failures. The caller sets context, user account, user token and listener
 * before callApi. Account and token are passed unchanged to the request built by
 * getUseeTvApiClient rather than getApiClient. A null or empty subscription list in an "ok" reply
 * goes to onGetSubscriptionEmpty rather than to failure. The call is stored so cancel can stop it
 * and retry can repeat it with the current account and token.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.SubscriptionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSubscriptionRequest extends BaseRequest {

    /**
     * Empty and failure both carry a message, taken from the server reply or from string
     * resources.
     */
    public interface OnGetSubscriptionRequestListener extends BaseListener {
        void onGetSubscriptionSuccess(SubscriptionResponse response);

        void onGetSubscriptionEmpty(String message);

        void onGetSubscriptionFailed(String message);
    }

    private OnGetSubscriptionRequestListener onGetSubscriptionRequestListener;

    public OnGetSubscriptionRequestListener getOnGetSubscriptionRequestListener() {
        return onGetSubscriptionRequestListener;
    }

    public void setOnGetSubscriptionRequestListener(OnGetSubscriptionRequestListener onGetSubscriptionRequestListener) {
        this.onGetSubscriptionRequestListener = onGetSubscriptionRequestListener;
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Account identifier sent with the request; it is not checked locally, so null reaches the API
     * client unchanged.
     */
    private String userAccount;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Token sent alongside the account; an expired one comes back as an "error" status with
     * TOKEN_EXPIRED_CODE.
     */
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    private Call<SubscriptionResponse> call;

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(getContext())) {
            call = getUseeTvApiClient(getContext()).getUserSubscriptionRequest(getUserAccount(), getUserToken());
            call.enqueue(new Callback<SubscriptionResponse>() {
                @Override
                public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                    if (response.isSuccessful()) {
                        SubscriptionResponse gResp = response.body();
                        if (gResp != null) {
                            if (gResp.getStatus().equalsIgnoreCase("ok")) {
                                // The null check must come before size(). Example: "ok" with a
                                // null list or with zero items calls onGetSubscriptionEmpty; one
                                // or more items calls onGetSubscriptionSuccess.
                                if (gResp.getListSubscription() != null) {
                                    if (gResp.getListSubscription().size() > 0) {
                                        getOnGetSubscriptionRequestListener().onGetSubscriptionSuccess(gResp);

                                    } else {
                                        getOnGetSubscriptionRequestListener().onGetSubscriptionEmpty(gResp.getMessage());
                                    }
                                } else {
                                    getOnGetSubscriptionRequestListener().onGetSubscriptionEmpty(gResp.getMessage());
                                }

                            } else if(gResp.getStatus().equalsIgnoreCase("error")) {
                                // Only the expired-token result code goes to onTokenExpired; other
                                // error codes become failures with the server message.
                                if (gResp.getResultCode() == TOKEN_EXPIRED_CODE) {
                                    getOnGetSubscriptionRequestListener().onTokenExpired();
                                } else {
                                    getOnGetSubscriptionRequestListener().onGetSubscriptionFailed(gResp.getMessage());
                                }
                            }else {
                                // Statuses other than "ok" and "error" are reported as failures.
                                getOnGetSubscriptionRequestListener().onGetSubscriptionFailed(gResp.getMessage());
                            }
                        } else {
                            // A 2xx reply with a null body is an invalid response, kept apart from
                            // the connection error used for non-2xx codes.
                            getOnGetSubscriptionRequestListener().onGetSubscriptionFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnGetSubscriptionRequestListener().onGetSubscriptionFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                    // Network errors and cancellation both land here.
                    getOnGetSubscriptionRequestListener().onGetSubscriptionFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetSubscriptionRequestListener().onGetSubscriptionFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            if (call.isExecuted()) {
                // Cancelling an enqueued call makes Retrofit invoke onFailure, so the listener
                // receives the connection error.
                call.cancel();
            }
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Retry reads account and token again through the getters, so setting a new token before
        // retry sends the new one.
        callApi();
    }
}
