/*
 * Fetches the video category list from the v3 API client and hands the outcome to a listener.
 * After constructing it with a Context and setting the listener, the caller runs callApi. callApi
 * checks connectivity, then enqueues a Retrofit call whose callback reports either the non-empty
 * category list or a failure message. The enqueued call is kept so that cancel can stop it.
 */
package com.zenbevex.useetvapi.request.worldcup;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideoCategory;
import com.zenbevex.useetvapi.response.worldcup.CategoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWorldcupCategoryRequest extends BaseRequest {
    private Context context;
    /**
     * This is needed before callApi, because every branch calls it, and the offline branch does so
     * synchronously inside callApi.
     */
    private OnGetWorldcupCategoryListener onGetWorldcupCategoryListener;
    /**
     * This stays null until a call is enqueued, which is why cancel checks it first.
     */
    private Call<CategoryResponse> request;

    public GetWorldcupCategoryRequest(Context context) {
        this.context = context;
    }

    public OnGetWorldcupCategoryListener getOnGetWorldcupCategoryListener() {
        return onGetWorldcupCategoryListener;
    }

    public void setOnGetWorldcupCategoryListener(OnGetWorldcupCategoryListener onGetWorldcupCategoryListener) {
        this.onGetWorldcupCategoryListener = onGetWorldcupCategoryListener;
    }

    @Override
    public void callApi() {
        super.callApi();

        if (isConnectInet(context)){

            request = getV3ApiClient(context).getWorldcupCategory();
            request.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    if (response.isSuccessful()){
                        // The status match ignores case, so "OK" or "Ok" also pass. Any other
                        // status fails with the body's message.
                        if (response.body().getStatus().equalsIgnoreCase("ok")){
                            // An "ok" reply with no categories is still treated as a failure, with
                            // the body's message as the text.
                            if (!response.body().getCategories().isEmpty()){
                                getOnGetWorldcupCategoryListener().onGetWorldcupCategorySuccess(response.body().getCategories());
                            }else {
                                getOnGetWorldcupCategoryListener().onGetWorldcupCategoryFailed(response.body().getMessage());
                            }
                        }else {
                            getOnGetWorldcupCategoryListener().onGetWorldcupCategoryFailed(response.body().getMessage());
                        }
                    }else {
                        // A non-2xx HTTP status and a transport error in onFailure both produce
                        // the same generic server error string.
                        getOnGetWorldcupCategoryListener().onGetWorldcupCategoryFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    getOnGetWorldcupCategoryListener().onGetWorldcupCategoryFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        }else {
            getOnGetWorldcupCategoryListener().onGetWorldcupCategoryFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null){
            // Cancelling a pending call makes Retrofit invoke onFailure, so the listener receives
            // onGetWorldcupCategoryFailed.
            request.cancel();
        }
    }

    public interface OnGetWorldcupCategoryListener {
        void onGetWorldcupCategorySuccess(ArrayList<WorldcupVideoCategory> worldcupVideoCategories);
        void onGetWorldcupCategoryFailed(String message);
    }
}
