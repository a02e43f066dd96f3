/*
 * Changes a user's password by sending the user token, access token, old password and new
 * password, in that order, through its own client getter. All four values come from setters and
 * must be set before callApi; the Context comes from the constructor. Success is decided by a
 * numeric result code rather than a status string. A cancelled call ends silently, with no
 * listener callback.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.UpdatePasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUpdatePasswordRequest extends BaseRequest {
    private String oldPassword;
    private String newPassword;
    private Call<UpdatePasswordResponse> request;
    private String userToken;
    private String accessToken;
    private Context context;
    private OnUpdatePasswordListener onUpdatePasswordListener;

    public OnUpdatePasswordListener getOnUpdatePasswordListener() {
        return onUpdatePasswordListener;
    }

    public void setOnUpdatePasswordListener(OnUpdatePasswordListener onUpdatePasswordListener) {
        this.onUpdatePasswordListener = onUpdatePasswordListener;
    }

    public PostUpdatePasswordRequest(Context context) {
        this.context = context;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public void callApi() {
        super.callApi();
        // With no connection, the failure callback gets the no-internet string and the request
        // field is not replaced.
        if (isConnectInet(context)) {
            request = getUseeTvApiClient(context).postUpdatePasswordRequest(
                    getUserToken(),
                    getAccessToken(),
                    getOldPassword(),
                    getNewPassword());
            request.enqueue(new Callback<UpdatePasswordResponse>() {
                @Override
                public void onResponse(Call<UpdatePasswordResponse> call, Response<UpdatePasswordResponse> response) {
                    if (response.isSuccessful()) {
                        UpdatePasswordResponse body = response.body();
                        // A result code of 1 means success, and the body's status is never
                        // consulted. For example, code 1 calls onUpdatePasswordSuccess, a code
                        // equal to TOKEN_EXPIRED_CODE calls onTokenExpired, and any other code
                        // passes getResultMessage to the failed callback.
                        if (body.getResultCode() == 1) {
                            getOnUpdatePasswordListener().onUpdatePasswordSuccess();
                        } else {
                            if (body.getResultCode() == TOKEN_EXPIRED_CODE) {
                                getOnUpdatePasswordListener().onTokenExpired();
                            } else {
                                getOnUpdatePasswordListener().onUpdatePasswordFailed(body.getResultMessage());
                            }
                        }
                    } else {
                        // Non-2xx HTTP responses map to the generic connect-server string.
                        getOnUpdatePasswordListener().onUpdatePasswordFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<UpdatePasswordResponse> call, Throwable t) {
                    // Retrofit delivers onFailure for a cancelled call, so returning here keeps a
                    // cancel from showing up as a connection error.
                    if (call.isCanceled()) {
                        return;
                    }
                    getOnUpdatePasswordListener().onUpdatePasswordFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnUpdatePasswordListener().onUpdatePasswordFailed(context.getString(R.string.error_no_internet));
        }
    }

    /**
     * cancel only stops the call stored by the most recent callApi.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Extends BaseListener, which supplies the onTokenExpired callback used above.
     */
    public interface OnUpdatePasswordListener extends BaseListener {
        void onUpdatePasswordSuccess();

        void onUpdatePasswordFailed(String message);
    }
}
