/*
 * Sends a charging request for a video, keyed by user token, clip code and video id, through the
 * client from getUseeTvApiClient. The result goes to OnGetChargingTelkomselRequestListener. Every
 * field, the context included, and the listener must be set before callApi, because the callbacks
 * use them without null checks. A true result flag in a 2xx body is success, and a false flag
 * passes the server message on. Offline, HTTP error, empty body and transport failure each produce
 * a string resource message.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.ChargingPaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetChargingTelkomselRequest extends BaseRequest{

    private Call<ChargingPaymentResponse> call;
    private Context context;
    private String userToken;
    private String clipCode;
    /**
     * Stays 0 if setVideoId is never called, and that 0 is sent unchanged.
     */
    private int videoId;

    private OnGetChargingTelkomselRequestListener onGetChargingTelkomselRequestListener;

    public OnGetChargingTelkomselRequestListener getOnGetChargingTelkomselRequestListener() {
        return onGetChargingTelkomselRequestListener;
    }

    public void setOnGetChargingTelkomselRequestListener(OnGetChargingTelkomselRequestListener onGetChargingTelkomselRequestListener) {
        this.onGetChargingTelkomselRequestListener = onGetChargingTelkomselRequestListener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getClipCode() {
        return clipCode;
    }

    public void setClipCode(String clipCode) {
        this.clipCode = clipCode;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public void callApi() {
        super.callApi();

        // An offline device skips the request entirely and receives the no-internet message
        // synchronously, inside callApi.
        if (isConnectInet(getContext())){
            // Arguments go in the order token, clip code, video id, and the client method's
            // parameter order must match.
            call = getUseeTvApiClient(getContext()).getChargingTelkomselRequest(
                    getUserToken(),
                    getClipCode(),
                    getVideoId()
            );
            call.enqueue(new Callback<ChargingPaymentResponse>() {
                @Override
                public void onResponse(Call<ChargingPaymentResponse> call, Response<ChargingPaymentResponse> response) {
                    if (response.isSuccessful()){
                        ChargingPaymentResponse resp = response.body();
                        if (resp != null){
                            // A 2xx status alone is not success; the result flag in the body must
                            // also be true.
                            if (resp.isResult()){
                                getOnGetChargingTelkomselRequestListener().onGetChargingTelkomselSuccess(resp);
                            }else{
                                getOnGetChargingTelkomselRequestListener().onGetChargingTelkomselFailed(resp.getMessage());
                            }
                        }else{
                            getOnGetChargingTelkomselRequestListener().onGetChargingTelkomselFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    }else{
                        getOnGetChargingTelkomselRequestListener().onGetChargingTelkomselFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<ChargingPaymentResponse> call, Throwable t) {
                    // A cancelled call lands here too and is reported like a network failure,
                    // because isCanceled is not checked.
                    getOnGetChargingTelkomselRequestListener().onGetChargingTelkomselFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        }else{
            getOnGetChargingTelkomselRequestListener().onGetChargingTelkomselFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Skips a null call, which means callApi never reached the network branch, and skips a
        // call that was never enqueued.
        if (call != null && call.isExecuted()){
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Reads the current fields again and replaces call with a fresh request; the old call is
        // not cancelled here.
        callApi();
    }

    /**
     * Extends BaseListener, so implementers also carry its inherited callbacks besides these two.
     */
    public interface OnGetChargingTelkomselRequestListener extends BaseListener{
        void onGetChargingTelkomselSuccess(ChargingPaymentResponse chargingPaymentResponse);
        void onGetChargingTelkomselFailed(String errorMessage);
    }
}
