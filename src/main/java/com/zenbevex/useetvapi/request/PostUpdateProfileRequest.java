/*
 * Updates profile fields through the client from getV3ApiClient and reports the result to an
 * OnPostUpdateProfileListener. The Context comes from the constructor, while the user token, dob,
 * gender and noHp come from setters and should be set before callApi. The outcome is only success,
 * or failure with a message: there is no connectivity pre-check and no token-expired branch.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.base.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUpdateProfileRequest extends BaseRequest {
    private String userToken;
    private String gender;
    private String dob;
    private String noHp;
    private Call<BaseResponse> call;
    private Context context;
    private OnPostUpdateProfileListener onPostUpdateProfileListener;

    public PostUpdateProfileRequest(Context context) {
        this.context = context;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNoHp() {
        return noHp;
    }

    public void setNoHp(String noHp) {
        this.noHp = noHp;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public OnPostUpdateProfileListener getOnPostUpdateProfileListener() {
        return onPostUpdateProfileListener;
    }

    public void setOnPostUpdateProfileListener(OnPostUpdateProfileListener onPostUpdateProfileListener) {
        this.onPostUpdateProfileListener = onPostUpdateProfileListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        // Arguments go as token, dob, gender, noHp, which differs from the field order of gender
        // then dob. Keep this order matched to the client method's parameters.
        call = getV3ApiClient(context).postUpdateProfile(
                getUserToken(),
                getDob(),
                getGender(),
                getNoHp());
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    BaseResponse body = response.body();
                    // Status is compared ignoring case. Any other status, including an error
                    // carrying an expired-token code, goes to onPostUpdateProfileFailed with the
                    // server message.
                    if (body.getStatus().equalsIgnoreCase("ok")) {
                        getOnPostUpdateProfileListener().onPostUpdateProfileSuccess();
                    } else {
                        getOnPostUpdateProfileListener().onPostUpdateProfileFailed(body.getMessage());
                    }
                } else {
                    getOnPostUpdateProfileListener().onPostUpdateProfileFailed(
                            context.getString(R.string.error_unable_to_connect_server));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // With no isCanceled check, a cancelled call also arrives here and reports the
                // connect-server error, as does a missing connection.
                getOnPostUpdateProfileListener().onPostUpdateProfileFailed(
                        context.getString(R.string.error_unable_to_connect_server));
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

    /**
     * Does not extend BaseListener, so callers implement only these two methods.
     */
    public interface OnPostUpdateProfileListener {
        void onPostUpdateProfileSuccess();

        void onPostUpdateProfileFailed(String message);
    }
}
