/*
 * Fetches the premium VOD categories from the purchase client and passes them to a listener. The
 * caller sets the listener and calls callApi, which enqueues the call at once, with no
 * connectivity check, and keeps it so cancel can stop it. Only an HTTP success with status "ok" in
 * any letter case reaches the success callback. Every failure, whatever its cause, carries the
 * same unable-to-connect string.
 */
package com.zenbevex.useetvapi.request.purchase;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.purchase.PremiumVodCategory;
import com.zenbevex.useetvapi.response.purchase.PremiumVodCategoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPremiumVodCategoryRequest extends BaseRequest {
    private Context context;
    private OnGetPremiumVodCategoryListener onGetPremiumVodCategoryListener;
    /**
     * Holds the most recent call, overwritten by each callApi.
     */
    private Call<PremiumVodCategoryResponse> request;

    public GetPremiumVodCategoryRequest(Context context) {
        this.context = context;
    }

    public OnGetPremiumVodCategoryListener getOnGetPremiumVodCategoryListener() {
        return onGetPremiumVodCategoryListener;
    }

    public void setOnGetPremiumVodCategoryListener(OnGetPremiumVodCategoryListener onGetPremiumVodCategoryListener) {
        this.onGetPremiumVodCategoryListener = onGetPremiumVodCategoryListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        // No connectivity check comes first, so an offline device is reported through onFailure
        // with the server string, not through a no-internet message.
        request = getPurchaseClient(context).getPremiumVodCategory();
        request.enqueue(new Callback<PremiumVodCategoryResponse>() {
            @Override
            public void onResponse(Call<PremiumVodCategoryResponse> call, Response<PremiumVodCategoryResponse> response) {
                if (response.isSuccessful()){
                    // A status other than "ok" in any letter case is treated as failure. The
                    // body's own message is not forwarded here: the listener gets the local server
                    // string.
                    if (response.body().getStatus().equalsIgnoreCase("ok")){
                        // The category list is passed as received; an empty list still counts as
                        // success.
                        getOnGetPremiumVodCategoryListener().onGetPremiumVodCategorySuccess(response.body().getPremiumVodCategories());
                    } else {
                        getOnGetPremiumVodCategoryListener().onGetPremiumVodCategoryFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                } else {
                    getOnGetPremiumVodCategoryListener().onGetPremiumVodCategoryFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            }

            @Override
            public void onFailure(Call<PremiumVodCategoryResponse> call, Throwable t) {
                // Cancelled calls and transport errors both end here.
                getOnGetPremiumVodCategoryListener().onGetPremiumVodCategoryFailed(context.getString(R.string.error_unable_to_connect_server));
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        // The field is null only if callApi has never run, because callApi always assigns it.
        if (request != null){
            request.cancel();
        }
    }

    public interface OnGetPremiumVodCategoryListener {
        void onGetPremiumVodCategorySuccess(ArrayList<PremiumVodCategory> premiumVodCategories);
        void onGetPremiumVodCategoryFailed(String message);
    }
}
