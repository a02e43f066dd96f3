/*
 * Loads the list of e-concert items from the v3 API, optionally scoped by a user token and an id,
 * and reports the items or an error to one listener. The setters fill in the token, id and
 * listener before callApi. The enqueued call is stored so cancel can abort it, and unlike an
 * ordinary failure, an aborted call produces no callback.
 */
package com.zenbevex.useetvapi.request.econcert;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.response.econcert.EconcertResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EconcertListRequest extends BaseRequest {

    private Context context;
    private Call<EconcertResponse> request;
    private OnEconcertListListerner onEconcertListListerner;
    /**
     * Both start null. An unset token is sent as an empty string, while an unset id is passed
     * through as null.
     */
    private String userToken = null;
    private String id = null;


    public EconcertListRequest(Context context) {
        this.context = context;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public OnEconcertListListerner getOnEconcertListListerner() {
        return onEconcertListListerner;
    }

    public void setOnEconcertListListerner(OnEconcertListListerner onEconcertListListerner) {
        this.onEconcertListListerner = onEconcertListListerner;
    }

    @Override
    public void callApi() {
        super.callApi();
        request = getV3ApiClient(context).getEconcertList(
                TextUtils.isEmpty(getUserToken()) ? "" : getUserToken(),
                getId()
        );
        request.enqueue(new Callback<EconcertResponse>() {
            @Override
            public void onResponse(Call<EconcertResponse> call, Response<EconcertResponse> response) {
                if (response.isSuccessful()) {
                    // An empty item list is turned into the no-data failure, so the listener never
                    // receives an empty success.
                    if (!response.body().getEconcertItems().isEmpty()) {
                        getOnEconcertListListerner().onEconcertListSuccess(response.body().getEconcertItems());
                    } else {
                        getOnEconcertListListerner().onEconcertListFailed(context.getString(R.string.error_no_data));
                    }
                } else {
                    getOnEconcertListListerner().onEconcertListFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            }

            @Override
            public void onFailure(Call<EconcertResponse> call, Throwable t) {
                // Retrofit delivers a cancelled call to onFailure. Returning here keeps cancel()
                // from reporting a connection error to the listener.
                if (call.isCanceled()) {
                    return;
                }
                getOnEconcertListListerner().onEconcertListFailed(context.getString(R.string.error_unable_to_connect_server));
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

    public interface OnEconcertListListerner {
        void onEconcertListSuccess(ArrayList<EconcertItem> data);
        void onEconcertListFailed(String message);
    }
}
