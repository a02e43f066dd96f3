/*
 * Fetches the karaoke list over Retrofit and reports the outcome to one listener in one of three
 * ways: success with the parsed response, token expiry, or failure with a message string. Callers
 * set the context and the listener before calling callApi, because the connectivity check, every
 * error string and every result path use them. The Call from the latest callApi is kept in a field
 * so that cancel can stop it, and retry simply issues the request again.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.KaraokeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetKaraokeRequest extends BaseRequest{

    /**
     * Holds only the most recent call, and each callApi replaces it, so cancel reaches only the
     * request started last.
     */
    private Call<KaraokeResponse> call;
    private Context context;
    private OnGetKaraokeRequestListener onGetKaraokeRequestListener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnGetKaraokeRequestListener getOnGetKaraokeRequestListener() {
        return onGetKaraokeRequestListener;
    }

    public void setOnGetKaraokeRequestListener(OnGetKaraokeRequestListener onGetKaraokeRequestListener) {
        this.onGetKaraokeRequestListener = onGetKaraokeRequestListener;
    }

    @Override
    public void callApi() {
        super.callApi();

        // When the connectivity check fails, no call is made and the listener receives the
        // no-internet message before callApi returns.
        if (isConnectInet(getContext())){

            call = getApiClient(getContext()).getKaraokeRequest();
            // Results arrive later through this callback, not as a return value from callApi.
            call.enqueue(new Callback<KaraokeResponse>() {
                @Override
                public void onResponse(Call<KaraokeResponse> call, Response<KaraokeResponse> response) {
                    // Only a 2xx reply has its body inspected; any other HTTP status is reported
                    // as a connection failure rather than with the server's message.
                    if (response.isSuccessful()){
                        KaraokeResponse res = response.body();
                        if (res != null){

                            // The status is compared ignoring case, so "OK" also counts as
                            // success; "error" with any other result code, or any status that is
                            // neither "ok" nor "error", goes to the failure callback with the
                            // server message.
                            if (res.getStatus().equalsIgnoreCase("ok")) {
                                getOnGetKaraokeRequestListener().onGetKaraokeSuccess(res);
                            } else if (res.getStatus().equalsIgnoreCase("error") && res.getResultCode() == TOKEN_EXPIRED_CODE){
                                getOnGetKaraokeRequestListener().onTokenExpired();
                            } else {
                                getOnGetKaraokeRequestListener().onGetKaraokeFailed(res.getMessage());
                            }
                        } else {
                            // A 2xx reply with no parsed body, such as an empty one, is reported
                            // as an invalid response.
                            getOnGetKaraokeRequestListener().onGetKaraokeFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnGetKaraokeRequestListener().onGetKaraokeFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<KaraokeResponse> call, Throwable t) {
                    // Network and conversion errors end up here; the throwable is discarded and
                    // only the generic message is sent.
                    getOnGetKaraokeRequestListener().onGetKaraokeFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });

        }else {
            getOnGetKaraokeRequestListener().onGetKaraokeFailed(getContext().getString(R.string.error_no_internet));
        }

    }

    @Override
    public void cancel() {
        super.cancel();
        // isExecuted is true once enqueue has run, so a call that was never started is left alone.
        if (call != null && call.isExecuted()){
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // callApi builds a new Call rather than reusing the old one, because a Retrofit Call can
        // be executed only once.
        callApi();
    }

    public interface OnGetKaraokeRequestListener extends BaseListener{
        void onGetKaraokeSuccess(KaraokeResponse response);
        void onGetKaraokeFailed(String error);
    }
}
