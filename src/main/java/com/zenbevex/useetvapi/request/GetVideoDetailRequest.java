/*
 * Fetches the detail of one video by its numeric id and reports the outcome to a listener. The
 * caller sets the context, video id and listener, then calls callApi. callApi checks connectivity,
 * enqueues an asynchronous request and sends the reply to exactly one listener callback: success,
 * failure with a message, or token expiry. The Call is kept in a field so cancel can stop the
 * request while it is in flight.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.DetilVideoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVideoDetailRequest extends BaseRequest {
    private int videoId;
    /**
     * Used for the connectivity check, to get the API client and to resolve error strings, so it
     * must be set before callApi.
     */
    private Context context;
    /**
     * Must be set before callApi, since every outcome, including the offline case, calls it
     * without a null check.
     */
    private OnGetVideoDetailListener onGetVideoDetailListener;
    /**
     * Holds the most recently enqueued request; each callApi replaces it, and cancel acts only on
     * that one.
     */
    private Call<DetilVideoResponse> call;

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

    public OnGetVideoDetailListener getOnGetVideoDetailListener() {
        return onGetVideoDetailListener;
    }

    public void setOnGetVideoDetailListener(OnGetVideoDetailListener onGetVideoDetailListener) {
        this.onGetVideoDetailListener = onGetVideoDetailListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(getContext())) {
            call = getApiClient(getContext()).getVideoDetailRequest(getVideoId());
            call.enqueue(new Callback<DetilVideoResponse>() {
                @Override
                public void onResponse(Call<DetilVideoResponse> call, Response<DetilVideoResponse> response) {
                    if (response.isSuccessful()) {
                        DetilVideoResponse detilVideoResponse = response.body();

                        if (detilVideoResponse != null) {
                            // API call success if status is OK
                            if (detilVideoResponse.getStatus().equalsIgnoreCase("ok")) {
                                // A body with status "ok" in any case still fails unless its video
                                // detail has a non-empty title; for example status "OK" with title
                                // "" reports error_response_invalid instead of success.
                                if (!TextUtils.isEmpty(detilVideoResponse.getDetilVideo().getTitle())) {
                                    getOnGetVideoDetailListener().onGetVideoDetailSuccess(detilVideoResponse);
                                } else {
                                    getOnGetVideoDetailListener().onGetVideoDetailFailed(context.getString(R.string.error_response_invalid));
                                }
                            } else if (detilVideoResponse.getStatus().equalsIgnoreCase("error") && detilVideoResponse.getResultCode() == TOKEN_EXPIRED_CODE) {
                                // Only status "error" together with TOKEN_EXPIRED_CODE counts as
                                // token expiry; "error" with any other code, or any other status,
                                // falls through to a failure that carries the server's own
                                // message.
                                getOnGetVideoDetailListener().onTokenExpired();
                            } else {
                                getOnGetVideoDetailListener().onGetVideoDetailFailed(detilVideoResponse.getMessage());
                            }
                        } else {
                            // A 2xx reply with no parsed body counts as an invalid response, not
                            // as a connection error.
                            getOnGetVideoDetailListener().onGetVideoDetailFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnGetVideoDetailListener().onGetVideoDetailFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<DetilVideoResponse> call, Throwable t) {
                    // Retrofit delivers a cancelled call to onFailure, so returning here keeps a
                    // cancel from reaching the listener as a connection error.
                    if (call.isCanceled()) {
                        return;
                    }
                    getOnGetVideoDetailListener().onGetVideoDetailFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetVideoDetailListener().onGetVideoDetailFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            call.cancel();
        }
    }

    public interface OnGetVideoDetailListener extends BaseListener {
        void onGetVideoDetailSuccess(DetilVideoResponse detilVideoResponse);
        void onGetVideoDetailFailed(String errorMessage);
    }
}
