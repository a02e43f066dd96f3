/*
 * Fetches the purchase history for the user identified by a token and passes the items to a
 * callback. The caller sets the token and the callback, then calls callApi. callApi checks
 * connectivity, enqueues the call with the token and stores it for cancel. Success needs an HTTP
 * success, a status of "ok" in any letter case and at least one history item. Otherwise the
 * callback gets the server's purchase message or a local string.
 */
package com.zenbevex.useetvapi.request.purchase;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryItem;
import com.zenbevex.useetvapi.response.purchase.PurchaseHistoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPurchaseHistoryRequest extends BaseRequest {
    private Context context;
    /**
     * Holds the most recent call; each callApi writes a new one here.
     */
    private Call<PurchaseHistoryResponse> request;
    private OnGetPurchaseHistoryCallback onGetPurchaseHistoryCallback;
    /**
     * Passed unchanged to the purchase client when callApi runs; if it is never set, null is sent.
     */
    private String userToken;

    public GetPurchaseHistoryRequest(Context context) {
        this.context = context;
    }

    public OnGetPurchaseHistoryCallback getOnGetPurchaseHistoryCallback() {
        return onGetPurchaseHistoryCallback;
    }

    public void setOnGetPurchaseHistoryCallback(OnGetPurchaseHistoryCallback onGetPurchaseHistoryCallback) {
        this.onGetPurchaseHistoryCallback = onGetPurchaseHistoryCallback;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public void callApi() {
        super.callApi();
        // Without a connection, the callback gets the no-internet string straight away and no
        // request is created.
        if (isConnectInet(context)){
            this.request = getPurchaseClient(context).getPurchaseHistory(getUserToken());
            this.request.enqueue(new Callback<PurchaseHistoryResponse>() {
                @Override
                public void onResponse(Call<PurchaseHistoryResponse> call, Response<PurchaseHistoryResponse> response) {
                    if (response.isSuccessful()){
                        // A status such as "error" skips the item check and forwards the body's
                        // purchase message.
                        if (response.body().getStatus().equalsIgnoreCase("ok")){
                            // An empty history is reported as a failure with the no-data string
                            // rather than as success with zero items.
                            if (!response.body().getHistoryItems().isEmpty()){
                                getOnGetPurchaseHistoryCallback().onGetPurchaseHistorySuccess(response.body().getHistoryItems());
                            } else {
                                getOnGetPurchaseHistoryCallback().onGetPurchaseHistoryFailed(context.getString(R.string.error_no_data));
                            }
                        } else {
                            getOnGetPurchaseHistoryCallback().onGetPurchaseHistoryFailed(response.body().getPurchaseMessage());
                        }
                    } else {
                        // A non-2xx status gives the generic server string without reading the
                        // body.
                        getOnGetPurchaseHistoryCallback().onGetPurchaseHistoryFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<PurchaseHistoryResponse> call, Throwable t) {
                    // Transport errors, and calls aborted through cancel, both report the server
                    // string.
                    getOnGetPurchaseHistoryCallback().onGetPurchaseHistoryFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetPurchaseHistoryCallback().onGetPurchaseHistoryFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // The field is null until a request has been enqueued, so an early cancel only runs the
        // base class step.
        if (request != null){
            request.cancel();
        }
    }

    /**
     * Each path through callApi ends in one of these two methods.
     */
    public interface OnGetPurchaseHistoryCallback {
        void onGetPurchaseHistorySuccess(ArrayList<PurchaseHistoryItem> historyItems);
        void onGetPurchaseHistoryFailed(String message);
    }
}
