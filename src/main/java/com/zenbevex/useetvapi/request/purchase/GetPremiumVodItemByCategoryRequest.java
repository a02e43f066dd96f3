/*
 * Fetches one page of premium VOD items for a category and hands them to a listener. The caller
 * sets the category id, the user token, the page number and the listener, then calls callApi.
 * callApi passes those three values to the purchase client and enqueues the call with no
 * connectivity check. Success needs an HTTP success, a status of "ok" in any letter case and a
 * non-empty item list. The call is kept so cancel can stop it.
 */
package com.zenbevex.useetvapi.request.purchase;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.purchase.PremiumVodItem;
import com.zenbevex.useetvapi.response.purchase.PremiumVodItemByCategoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPremiumVodItemByCategoryRequest extends BaseRequest {
    private Context context;
    /**
     * Sent as set; if setCategoryId was never called, null is passed to the client.
     */
    private String categoryId;
    private String userToken;
    /**
     * Defaults to 0 when setPage is never called, so that value is what the first request sends
     * unless the caller sets another.
     */
    private int page;
    private OnGetPremiumVodItemByCategoryListener onGetPremiumVodItemByCategoryListener;
    /**
     * Holds the latest call; a new callApi for the next page replaces it, so cancel stops only
     * that one.
     */
    private Call<PremiumVodItemByCategoryResponse> request;

    public GetPremiumVodItemByCategoryRequest(Context context) {
        this.context = context;
    }

    public OnGetPremiumVodItemByCategoryListener getOnGetPremiumVodItemByCategoryListener() {
        return onGetPremiumVodItemByCategoryListener;
    }

    public void setOnGetPremiumVodItemByCategoryListener(OnGetPremiumVodItemByCategoryListener onGetPremiumVodItemByCategoryListener) {
        this.onGetPremiumVodItemByCategoryListener = onGetPremiumVodItemByCategoryListener;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void callApi() {
        super.callApi();
        // Reads the three values at call time, so changing them afterwards does not affect a
        // request already enqueued.
        request = getPurchaseClient(context).getPremiumVodItemByCategory(getCategoryId(), getUserToken(), getPage());
        request.enqueue(new Callback<PremiumVodItemByCategoryResponse>() {
            @Override
            public void onResponse(Call<PremiumVodItemByCategoryResponse> call, Response<PremiumVodItemByCategoryResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("ok")){
                        // An empty item list becomes a failure with the no-data string. A caller
                        // paging forward therefore sees that message, not an empty success, when a
                        // page has no items.
                        if (!response.body().getPremiumVodItems().isEmpty()){
                            getOnGetPremiumVodItemByCategoryListener().onGetPremiumVodItemSuccess(response.body().getPremiumVodItems());
                        } else {
                            getOnGetPremiumVodItemByCategoryListener().onGetPremiumVodItemFailed(context.getString(R.string.error_no_data));
                        }
                    } else {
                        // On a status other than "ok", this forwards the body's purchase message,
                        // not a generic message field.
                        getOnGetPremiumVodItemByCategoryListener().onGetPremiumVodItemFailed(response.body().getPurchaseMessage());
                    }
                } else {
                    // A non-2xx status, and any offline failure, since nothing is checked
                    // beforehand, ends with the server string.
                    getOnGetPremiumVodItemByCategoryListener().onGetPremiumVodItemFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            }

            @Override
            public void onFailure(Call<PremiumVodItemByCategoryResponse> call, Throwable t) {
                // A call stopped through cancel also ends here with the server string.
                getOnGetPremiumVodItemByCategoryListener().onGetPremiumVodItemFailed(context.getString(R.string.error_unable_to_connect_server));
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null){
            request.cancel();
        }
    }

    public interface OnGetPremiumVodItemByCategoryListener {
        void onGetPremiumVodItemSuccess(ArrayList<PremiumVodItem> premiumVodItems);
        void onGetPremiumVodItemFailed(String message);
    }
}
