/*
 * Posts an opaque data string for third-party access validation and hands the result to an
 * OnPostThirdPartyAccessValidationCallback. The data comes in through the constructor but the
 * Context does not, so setContext must run before callApi. callApi uses the Context first for the
 * connectivity check, then for the client and the error strings. On an ok status the callback gets
 * three strings from the response body. Every other outcome ends in onPostThirdPartyAccessFailed,
 * with either the server message or a local error string.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.ThirdPartyAccessValidationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostThirdPartyAccessValidationRequest extends BaseRequest {
    private Call<ThirdPartyAccessValidationResponse> call;
    private String data;
    private Context context;
    private OnPostThirdPartyAccessValidationCallback onPostThirdPartyAccessValidationCallback;

    public PostThirdPartyAccessValidationRequest(String data) {
        this.data = data;
    }

    public OnPostThirdPartyAccessValidationCallback getOnPostThirdPartyAccessValidationCallback() {
        return onPostThirdPartyAccessValidationCallback;
    }

    public void setOnPostThirdPartyAccessValidationCallback(OnPostThirdPartyAccessValidationCallback onPostThirdPartyAccessValidationCallback) {
        this.onPostThirdPartyAccessValidationCallback = onPostThirdPartyAccessValidationCallback;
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
        // When isConnectInet reports no connection, no call is made and the call field keeps its
        // previous value.
        if (isConnectInet(getContext())) {
            call = getApiClient(getContext()).postThirdPartyAccessValidation(data);
            call.enqueue(new Callback<ThirdPartyAccessValidationResponse>() {
                @Override
                public void onResponse(Call<ThirdPartyAccessValidationResponse> call, Response<ThirdPartyAccessValidationResponse> response) {
                    if (response.isSuccessful()) {
                        // Status is compared ignoring case, so ok and OK both count as success.
                        if (response.body().getStatus().equalsIgnoreCase("ok")) {
                            getOnPostThirdPartyAccessValidationCallback().onPostThirdPartyAccessSuccess(response.body().getId(), response.body().getName(), response.body().getNoIndihome());
                        } else {
                            getOnPostThirdPartyAccessValidationCallback().onPostThirdPartyAccessFailed(response.body().getMessage());
                        }
                    } else {
                        getOnPostThirdPartyAccessValidationCallback().onPostThirdPartyAccessFailed(
                                getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<ThirdPartyAccessValidationResponse> call, Throwable t) {
                    // With no isCanceled check, cancelling an enqueued call also lands here and
                    // reports the connect-server error.
                    getOnPostThirdPartyAccessValidationCallback().onPostThirdPartyAccessFailed(
                            getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnPostThirdPartyAccessValidationCallback().onPostThirdPartyAccessFailed(
                    getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * This callback does not extend BaseListener, so it has no token-expired path and no retry
     * override uses it.
     */
    public interface OnPostThirdPartyAccessValidationCallback {
        void onPostThirdPartyAccessSuccess(String id, String name, String noIndihome);

        void onPostThirdPartyAccessFailed(String message);
    }
}
