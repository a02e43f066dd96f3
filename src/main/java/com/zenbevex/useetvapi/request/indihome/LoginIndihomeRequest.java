/*
 * Signs a user in with email and password through the v3 API and turns a successful reply into an
 * IndihomeLoginAccount for the listener. The caller sets the email, password and listener, then
 * calls callApi. callApi checks isConnectInet before sending anything and fails at once with the
 * no-internet message when it reports false. The call is kept so cancel can abort it. Failure
 * paths carry either the server's result message or a localized connection error.
 */
package com.zenbevex.useetvapi.request.indihome;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.IndihomeLoginAccount;
import com.zenbevex.useetvapi.model.indihome.IndihomeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginIndihomeRequest extends BaseRequest {

    private Context context;
    private Call<IndihomeResponse> request;
    private OnIndihomeLoginRequestListener onIndihomeLoginRequestListener;
    /**
     * Plain strings set by the caller; both are read only when callApi runs.
     */
    private String email;
    private String password;

    public LoginIndihomeRequest(Context context) {
        this.context = context;
    }

    public OnIndihomeLoginRequestListener getOnIndihomeLoginRequestListener() {
        return onIndihomeLoginRequestListener;
    }

    public void setOnIndihomeLoginRequestListener(OnIndihomeLoginRequestListener onIndihomeLoginRequestListener) {
        this.onIndihomeLoginRequestListener = onIndihomeLoginRequestListener;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(context)) {
            // The password is passed through md5 before being sent, so the API receives the md5
            // output rather than the typed text. The email goes as given.
            request = getV3ApiClient(context).indihomeLogin(
                    getEmail(),
                    md5(getPassword())
            );
            request.enqueue(new Callback<IndihomeResponse>() {
                @Override
                public void onResponse(Call<IndihomeResponse> call, Response<IndihomeResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("ok")) {
                            getOnIndihomeLoginRequestListener().onIndihomeLoginSuccess(
                                    IndihomeLoginAccount.map(response.body())
                            );
                        } else {
                            // Rejections use getResultMessage, not the getMessage used by the
                            // other requests, so the text comes from the login reply's result
                            // message field.
                            getOnIndihomeLoginRequestListener().onIndihomeLoginFailed(response.body().getResultMessage());
                        }
                    } else {
                        getOnIndihomeLoginRequestListener().onIndihomeLoginFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<IndihomeResponse> call, Throwable t) {
                    getOnIndihomeLoginRequestListener().onIndihomeLoginFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnIndihomeLoginRequestListener().onIndihomeLoginFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Extends BaseListener, so implementers must also provide any methods that interface declares.
     */
    public interface OnIndihomeLoginRequestListener extends BaseListener {
        void onIndihomeLoginSuccess(IndihomeLoginAccount data);
        void onIndihomeLoginFailed(String message);
    }
}
