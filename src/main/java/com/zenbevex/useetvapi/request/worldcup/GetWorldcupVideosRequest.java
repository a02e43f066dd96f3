/*
 * Fetches one page of videos for a category and reports the result through a listener that keeps
 * success, empty and failure apart. The caller sets the category id, the page and the listener,
 * then calls callApi. callApi checks connectivity and enqueues a Retrofit call on the v3 client.
 * The callback separates an "ok" reply that has videos from an "ok" reply that has none, so a
 * paging caller can tell the end of the list from an error. The call is kept so that cancel can
 * stop it.
 */
package com.zenbevex.useetvapi.request.worldcup;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideo;
import com.zenbevex.useetvapi.response.worldcup.WorldcupVideoResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWorldcupVideosRequest extends BaseRequest {
    private Context context;
    private OnGetWorldcupVideosListener onGetWorldcupVideosListener;
    /**
     * This is stored as text but sent as an int, so it must hold a decimal integer. Otherwise
     * Integer.parseInt throws NumberFormatException, also for null, before any request is made.
     */
    private String categoryId;
    /**
     * This is sent unchanged and stays 0 if setPage is never called.
     */
    private int page;
    private Call<WorldcupVideoResponse> request;

    public GetWorldcupVideosRequest(Context context) {
        this.context = context;
    }

    public OnGetWorldcupVideosListener getOnGetWorldcupVideosListener() {
        return onGetWorldcupVideosListener;
    }

    public void setOnGetWorldcupVideosListener(OnGetWorldcupVideosListener onGetWorldcupVideosListener) {
        this.onGetWorldcupVideosListener = onGetWorldcupVideosListener;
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

        if (isConnectInet(context)){

            request = getV3ApiClient(context).getWorldcupVideoByCategory(Integer.parseInt(getCategoryId()), getPage());
            request.enqueue(new Callback<WorldcupVideoResponse>() {
                @Override
                public void onResponse(Call<WorldcupVideoResponse> call, Response<WorldcupVideoResponse> response) {
                    if (response.isSuccessful()){
                        if (response.body().getStatus().equalsIgnoreCase("ok")){
                            // A status of "ok" in any case with a non-empty list goes to success.
                            // With an empty list it goes to onGetWorldcupVideosEmpty, which
                            // carries no message.
                            if (!response.body().getWorldcupVideoResponses().isEmpty()){
                                getOnGetWorldcupVideosListener().onGetWorldcupVideosSuccess(response.body().getWorldcupVideoResponses());
                            }else {
                                getOnGetWorldcupVideosListener().onGetWorldcupVideosEmpty();
                            }
                        }else {
                            getOnGetWorldcupVideosListener().onGetWorldcupVideosFailed(response.body().getMessage());
                        }
                    }else {
                        // Non-2xx statuses and onFailure share the generic server error string,
                        // while a status other than "ok" uses the body's own message.
                        getOnGetWorldcupVideosListener().onGetWorldcupVideosFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<WorldcupVideoResponse> call, Throwable t) {
                    getOnGetWorldcupVideosListener().onGetWorldcupVideosFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        }else {
            getOnGetWorldcupVideosListener().onGetWorldcupVideosFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null){
            request.cancel();
        }
    }

    public interface OnGetWorldcupVideosListener {
        void onGetWorldcupVideosSuccess(ArrayList<WorldcupVideo> listWorldcupVideo);
        void onGetWorldcupVideosEmpty();
        void onGetWorldcupVideosFailed(String message);
    }
}
