/*
 * Asks the v3 API whether the user behind a token has bought a given e-concert event and reports
 * the answer to a listener. Callers set the token, event id and listener, then call callApi, and
 * the enqueued call is kept so cancel can stop it. A purchased event goes to onItemPurchased. A
 * not-purchased reply, a non-2xx status or a transport failure each go to onItemPurchasedError
 * with a message.
 */
package com.zenbevex.useetvapi.request.econcert;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.econcert.EconcertCheckPurchasingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EconcertCheckPurchasingRequest extends BaseRequest {

    private Context context;
    private Call<EconcertCheckPurchasingResponse> request;
    private OnEconcertCheckPurchasingListener onEconcertCheckPurchasingListener;
    private String userToken;
    private String eventId;

    public EconcertCheckPurchasingRequest(Context context) {
        this.context = context;
    }

    public OnEconcertCheckPurchasingListener getOnEconcertCheckPurchasingListener() {
        return onEconcertCheckPurchasingListener;
    }

    public void setOnEconcertCheckPurchasingListener(OnEconcertCheckPurchasingListener onEconcertCheckPurchasingListener) {
        this.onEconcertCheckPurchasingListener = onEconcertCheckPurchasingListener;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public void callApi() {
        super.callApi();
        // Token and event id are read when the call is made, so they must be set beforehand; unset
        // values are passed on as null.
        request = getV3ApiClient(context).checkPurchasingStatus(getUserToken(), getEventId());
        request.enqueue(new Callback<EconcertCheckPurchasingResponse>() {
            @Override
            public void onResponse(Call<EconcertCheckPurchasingResponse> call, Response<EconcertCheckPurchasingResponse> response) {
                if (response.isSuccessful()) {
                    // The status is compared case-insensitively, so "OK" and "ok" both count. Any
                    // other status falls through with no listener call at all.
                    if (response.body().getStatus().equalsIgnoreCase("ok")) {
                        if (response.body().isPurchased()) {
                            getOnEconcertCheckPurchasingListener().onItemPurchased();
                        } else {
                            // A not-purchased answer uses the server's own message as the error
                            // text.
                            getOnEconcertCheckPurchasingListener().onItemPurchasedError(response.body().getMessage());
                        }
                    }
                } else {
                    getOnEconcertCheckPurchasingListener().onItemPurchasedError(context.getString(R.string.error_unable_to_connect_server));
                }
            }

            @Override
            public void onFailure(Call<EconcertCheckPurchasingResponse> call, Throwable t) {
                getOnEconcertCheckPurchasingListener().onItemPurchasedError(context.getString(R.string.error_unable_to_connect_server));
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null) {
            request.cancel();
        }
    }

    public interface OnEconcertCheckPurchasingListener {
        void onItemPurchased();
        void onItemPurchasedError(String message);
    }
}
