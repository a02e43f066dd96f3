/*
 * Calls getIndihomeNat, with a session id, on the client from getStbClient instead of the API
 * client the other requests use, and returns the reply stamped with that id. It does no
 * connectivity check before enqueueing and reads no status field, so any non-null 2xx body counts
 * as success. The context, session id and listener must be set before callApi. cancel stops the
 * last call, and retry issues a new one.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.IndihomeSessionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetIndihomeNatRequest extends BaseRequest {

    private Context context;
    private Call<IndihomeSessionResponse> call;
    private String sessionId;
    private OnGetIndihomeNatRequestListener onGetIndihomeNatRequestListener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public OnGetIndihomeNatRequestListener getOnGetIndihomeNatRequestListener() {
        return onGetIndihomeNatRequestListener;
    }

    public void setOnGetIndihomeNatRequestListener(OnGetIndihomeNatRequestListener onGetIndihomeNatRequestListener) {
        this.onGetIndihomeNatRequestListener = onGetIndihomeNatRequestListener;
    }

    public interface OnGetIndihomeNatRequestListener {
        void onGetIndihomeNatRequestSuccess(IndihomeSessionResponse indihomeSessionResponse);

        void onGetIndihomeNatRequestFailed(String message);
    }

    @Override
    public void callApi() {
        super.callApi();
        // The session id is read here and again when the reply arrives. Changing it in between
        // changes the id stamped on the result.
        call = getStbClient(getContext()).getIndihomeNat(getSessionId());
        call.enqueue(new Callback<IndihomeSessionResponse>() {
            @Override
            public void onResponse(Call<IndihomeSessionResponse> call, Response<IndihomeSessionResponse> response) {
                if (response.isSuccessful()) {
                    IndihomeSessionResponse indihomeSessionResponse = response.body();
                    if (indihomeSessionResponse != null) {
                        // Copies the requested session id onto the response, replacing any id the
                        // body carried, so the listener gets it without keeping its own copy.
                        indihomeSessionResponse.setId(getSessionId());
                        getOnGetIndihomeNatRequestListener().onGetIndihomeNatRequestSuccess(indihomeSessionResponse);
                    } else {
                        getOnGetIndihomeNatRequestListener().onGetIndihomeNatRequestFailed(context.getString(R.string.error_response_invalid));
                    }
                } else {
                    // A non-2xx reply and a transport error both give the connection-failure
                    // message.
                    getOnGetIndihomeNatRequestListener().onGetIndihomeNatRequestFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            }

            @Override
            public void onFailure(Call<IndihomeSessionResponse> call, Throwable t) {
                getOnGetIndihomeNatRequestListener().onGetIndihomeNatRequestFailed(context.getString(R.string.error_unable_to_connect_server));
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancels the last call whether or not it was enqueued. If the call was in flight, its
        // callback then goes to onFailure.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // callApi builds a fresh call, so retry also works after cancel.
        callApi();
    }
}
