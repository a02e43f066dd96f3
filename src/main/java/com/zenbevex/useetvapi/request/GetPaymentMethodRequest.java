/*
 * Fetches the payment options for a video on behalf of a user token and reports success, token
 * expiry or a failure message to a listener. It builds its call from getUseeTvApiClient rather
 * than getApiClient, and it passes both the token and the video id. The body check is inverted
 * compared with a status-must-be-ok rule: only an explicit "error" status fails, and any other
 * non-null body counts as success. The context, the token, the video id and the listener must be
 * set before callApi, and the latest Call is kept so that cancel can stop it.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.PaymentOptionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPaymentMethodRequest extends BaseRequest {

    private Context context;
    /**
     * Defaults to 0 if it is never set; it is sent as the second argument with no check.
     */
    private int videoId;
    /**
     * Sent as the first argument of the payment option call; it is read each time callApi runs, so
     * a changed token applies on retry.
     */
    private String userToken;
    private Call<PaymentOptionResponse> call;
    private OnGetPaymentMethodRequestListener onGetPaymentMethodRequestListener;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnGetPaymentMethodRequestListener getOnGetPaymentMethodRequestListener() {
        return onGetPaymentMethodRequestListener;
    }

    public void setOnGetPaymentMethodRequestListener(OnGetPaymentMethodRequestListener onGetPaymentMethodRequestListener) {
        this.onGetPaymentMethodRequestListener = onGetPaymentMethodRequestListener;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public void callApi() {
        super.callApi();
        // Without a connection, the no-internet failure is delivered at once and no request is
        // made.
        if (isConnectInet(getContext())){

            // Uses getUseeTvApiClient, not getApiClient, so this request goes through that other
            // client.
            call = getUseeTvApiClient(getContext()).getPaymentOptionRequest(getUserToken(), getVideoId());
            call.enqueue(new Callback<PaymentOptionResponse>() {
                @Override
                public void onResponse(Call<PaymentOptionResponse> call, Response<PaymentOptionResponse> response) {
                    // A 2xx body with status "error" is a failure; result code 305 goes to
                    // onTokenExpired.
                    if (response.isSuccessful()) {
                        PaymentOptionResponse res = response.body();
                        // Because the literal is the receiver, a null status does not throw and
                        // simply counts as not "error"; for example, status "Error" with any code
                        // other than the expired-token one goes to onGetPaymentMethodFailed.
                        if (res != null && "error".equalsIgnoreCase(res.getStatus())) {
                            if (res.getResultCode() == TOKEN_EXPIRED_CODE) {
                                getOnGetPaymentMethodRequestListener().onTokenExpired();
                            } else {
                                getOnGetPaymentMethodRequestListener().onGetPaymentMethodFailed(res.getMessage());
                            }
                        } else if (res != null){
                            getOnGetPaymentMethodRequestListener().onGetPaymentMethodSuccess(res);
                        } else {
                            // A null body after a 2xx status is reported as an invalid response.
                            getOnGetPaymentMethodRequestListener().onGetPaymentMethodFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        // A non-2xx status never has its body read and gets the generic connection
                        // message.
                        getOnGetPaymentMethodRequestListener().onGetPaymentMethodFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<PaymentOptionResponse> call, Throwable t) {
                    // Network or conversion errors discard the throwable and report only the
                    // generic message.
                    getOnGetPaymentMethodRequestListener().onGetPaymentMethodFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });

        }else{
            getOnGetPaymentMethodRequestListener().onGetPaymentMethodFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // The isExecuted guard leaves alone any call that was never enqueued.
        if (call != null && call.isExecuted()){
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Rebuilds the call from the current token and video id, because an executed Retrofit Call
        // cannot be reused.
        callApi();
    }

    /**
     * The success callback receives the whole PaymentOptionResponse, and onTokenExpired is
     * inherited from BaseListener.
     */
    public interface OnGetPaymentMethodRequestListener extends BaseListener{
        void onGetPaymentMethodSuccess(PaymentOptionResponse response);
        void onGetPaymentMethodFailed(String error);
    }
}
