/*
 * Sends a password reset for one username and reports the outcome to an
 * OnPostResetPasswordListener. The caller builds it with a Context, sets the username and
 * listener, then calls callApi. The Context supplies both the API client and the error strings.
 * The latest Call is kept in a field so cancel can stop it, and retry reruns callApi with the
 * current username.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.base.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostResetPasswordRequest extends BaseRequest {
    private String username;
    private Call<BaseResponse> call;
    private Context context;
    private OnPostResetPasswordListener onPostResetPasswordListener;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public PostResetPasswordRequest(Context context) {
        this.context = context;
    }

    public OnPostResetPasswordListener getOnPostResetPasswordListener() {
        return onPostResetPasswordListener;
    }

    public void setOnPostResetPasswordListener(OnPostResetPasswordListener onPostResetPasswordListener) {
        this.onPostResetPasswordListener = onPostResetPasswordListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        // There is no connectivity check first, so an offline device ends in onFailure and gets
        // the connect-server error rather than a no-internet message.
        call = getApiClient(context).postResetPassword(username);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    BaseResponse body = response.body();
                    // The ok check is case-sensitive while the error check below ignores case. For
                    // example, a status of OK matches neither and is reported through
                    // onPostResetPasswordFailed with the body's message.
                    if (body.getStatus().equals("ok")) {
                        getOnPostResetPasswordListener().onPostResetPasswordSuccess(body);
                    } else {
                        if (body.getStatus().equalsIgnoreCase("error") &&
                                body.getResultCode() == TOKEN_EXPIRED_CODE) {
                            getOnPostResetPasswordListener().onTokenExpired();
                        } else {
                            getOnPostResetPasswordListener().onPostResetPasswordFailed(body.getMessage());
                        }
                    }
                } else {
                    // A non-2xx HTTP status shows the generic connect-server string, not a server
                    // message.
                    getOnPostResetPasswordListener().onPostResetPasswordFailed(
                            context.getString(R.string.error_unable_to_connect_server)
                    );
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                getOnPostResetPasswordListener().onPostResetPasswordFailed(
                        context.getString(R.string.error_unable_to_connect_server)
                );
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // A Retrofit Call cannot be enqueued twice, so retry builds a fresh one through callApi.
        callApi();
    }

    /**
     * Interface definition for a callback to be invoked when a post reset password is handled.
     */
    public interface OnPostResetPasswordListener extends BaseListener {
        /**
         * Called when post reset password process finished successfully.
         *
         * @param response returned server response.
         */
        void onPostResetPasswordSuccess(BaseResponse response);

        /**
         * Called when post reset password process failed by throwing an error message.
         *
         * @param message error message describes why the process failed.
         */
        void onPostResetPasswordFailed(String message);
    }
}
