/*
 * Loads Ramadhan menu content and gives the listener the non-empty content list, an empty signal
 * or a failure message. The context is fixed through the constructor and the listener through
 * setListener. setListener must be called before callApi because every outcome calls the listener.
 * The listener does not extend BaseListener, so there is no token-expiry path: any status other
 * than "ok" is a plain failure. The call is kept so cancel and retry can act on it.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.RamandhanContent;
import com.zenbevex.useetvapi.response.RamadhanResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRamadhanContentRequest extends BaseRequest {
    /**
     * Three outcomes: content, empty list, or a failure message.
     */
    public interface OnGetRamadhanContentListener {
        void onGetRamadhanContentSuccess(ArrayList<RamandhanContent> content);

        void onGetRamadhanContentFailed(String message);

        void onGetRamadhanContentEmpty();
    }

    private Context context;

    public OnGetRamadhanContentListener getListener() {
        return listener;
    }

    public void setListener(OnGetRamadhanContentListener listener) {
        this.listener = listener;
    }

    private OnGetRamadhanContentListener listener;
    private Call<RamadhanResponse> request;

    public GetRamadhanContentRequest(Context context) {
        this.context = context;
    }

    @Override
    public void callApi() {
        super.callApi();

        if (isConnectInet(context)) {
            request = getApiClient(context).getRamadhanMenuContentRequest();
            request.enqueue(new Callback<RamadhanResponse>() {
                @Override
                public void onResponse(Call<RamadhanResponse> call, Response<RamadhanResponse> response) {
                    if (response.isSuccessful()) {
                        RamadhanResponse body = response.body();
                        if (body != null) {
                            if (body.getStatus().equalsIgnoreCase("ok")) {
                                // An "ok" reply with zero items goes to onGetRamadhanContentEmpty
                                // instead of success, so the success callback always receives at
                                // least one item.
                                if (body.getRamandhanContents().size() > 0) {
                                    getListener().onGetRamadhanContentSuccess(body.getRamandhanContents());
                                } else {
                                    getListener().onGetRamadhanContentEmpty();
                                }
                            } else {
                                getListener().onGetRamadhanContentFailed(body.getMessage());
                            }
                        } else {
                            // A 2xx reply with a null body gets the same server connection message
                            // as an HTTP failure.
                            getListener().onGetRamadhanContentFailed(context.getString(R.string.error_unable_to_connect_server));
                        }
                    } else {
                        getListener().onGetRamadhanContentFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<RamadhanResponse> call, Throwable t) {
                    getListener().onGetRamadhanContentFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getListener().onGetRamadhanContentFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();

        if (request != null) {
            // Unlike the other requests, cancel does not check isExecuted before cancelling.
            request.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Issues a new call, since the previous one cannot be executed again.
        callApi();
    }
}
