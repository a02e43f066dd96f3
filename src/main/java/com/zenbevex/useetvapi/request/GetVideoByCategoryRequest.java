/*
 * Fetches the videos for one category, keeps only those whose own category code matches the
 * requested one, and reports the filtered list to a listener. callApi checks connectivity and
 * enqueues a Retrofit call with the category code. On an ok reply it filters the returned list and
 * then chooses success or empty. Error statuses lead to token expiry or failure. The latest call
 * is held so cancel can stop it and retry can issue a new one.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.util.Log;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.DetilVideo;
import com.zenbevex.useetvapi.response.VideoByCategoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVideoByCategoryRequest extends BaseRequest
{
    /**
     * Sent to the API and also used on the client to filter the reply, so it must be set when the
     * response arrives.
     */
    private String categoryCode;
    private Context context;
    /**
     * Receives one of the three outcomes, or onTokenExpired, for each completed callApi.
     */
    private OnGetVideoByCategoryRequest onGetVideoByCategoryRequest;

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public OnGetVideoByCategoryRequest getOnGetVideoByCategoryRequest()
    {
        return onGetVideoByCategoryRequest;
    }

    public void setOnGetVideoByCategoryRequest(OnGetVideoByCategoryRequest onGetVideoByCategoryRequest)
    {
        this.onGetVideoByCategoryRequest = onGetVideoByCategoryRequest;
    }

    public String getCategoryCode()
    {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode)
    {
        this.categoryCode = categoryCode;
    }

    /**
     * Holds the latest enqueued call and is replaced on each callApi.
     */
    private Call<VideoByCategoryResponse> call;
    @Override
    public void callApi()
    {
        super.callApi();
        if (isConnectInet(getContext()))
        {
            // The category code is the only request argument.
            call = getApiClient(getContext()).getVideoByCategoryRequest(getCategoryCode());
            call.enqueue(new Callback<VideoByCategoryResponse>()
            {
                @Override
                public void onResponse(Call<VideoByCategoryResponse> call, Response<VideoByCategoryResponse> response)
                {
                    // A non-2xx HTTP status is reported as a server connection failure.
                    if (response.isSuccessful())
                    {
                        VideoByCategoryResponse videoByCategoryResponse = response.body();

                        // A null body after a successful HTTP status counts as an invalid
                        // response.
                        if (videoByCategoryResponse != null)
                        {
                            if (videoByCategoryResponse.getStatus().equalsIgnoreCase("ok"))
                            {
                                // The server's list is checked before filtering. An empty server
                                // list and a list with no matching items both end in
                                // onGetVideoByCategoryEmpty with the no-data string.
                                if (videoByCategoryResponse.getListVideo().size() > 0)
                                {
                                    // A new list collects only the matching videos, and the
                                    // response's own list is not changed.
                                    ArrayList<DetilVideo> detilVideos = new ArrayList<>();

                                    for (DetilVideo detilVideo : videoByCategoryResponse.getListVideo())
                                    {
                                        // Logs each pair of compared codes under the COMPARE tag.
                                        Log.d("COMPARE", detilVideo.getCategoryCode() + " " + getCategoryCode());
                                        // Matching ignores case and surrounding whitespace on both
                                        // sides. For example, a video coded " Sports" and a
                                        // requested "sports" both become "sports", so that video
                                        // is kept.
                                        if (detilVideo.getCategoryCode().toLowerCase().trim().equals(getCategoryCode().toLowerCase().trim()))
                                            detilVideos.add(detilVideo);
                                    }
                                    if (detilVideos.size() > 0)
                                    {
                                        // Success receives the filtered list, not the full
                                        // response, so the listener never sees unmatched videos.
                                        getOnGetVideoByCategoryRequest().onGetVideoByCategorySuccess(detilVideos);
                                    }
                                    else
                                    {
                                        getOnGetVideoByCategoryRequest().onGetVideoByCategoryEmpty(context.getString(R.string.error_no_data));
                                    }
                                }
                                else
                                {
                                    getOnGetVideoByCategoryRequest().onGetVideoByCategoryEmpty(context.getString(R.string.error_no_data));
                                }
                            }
                            else
                            {
                                // onTokenExpired fires only for an "error" status with
                                // TOKEN_EXPIRED_CODE. Other non-ok replies pass the server's
                                // message as a failure.
                                if (videoByCategoryResponse.getStatus().equalsIgnoreCase("error") && videoByCategoryResponse.getResultCode() == TOKEN_EXPIRED_CODE)
                                {
                                    getOnGetVideoByCategoryRequest().onTokenExpired();
                                }
                                else
                                {
                                    getOnGetVideoByCategoryRequest().onGetVideoByCategoryFailed(videoByCategoryResponse.getMessage());
                                }
                            }
                        }
                        else
                        {
                            getOnGetVideoByCategoryRequest().onGetVideoByCategoryFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    }
                    else
                    {
                        getOnGetVideoByCategoryRequest().onGetVideoByCategoryFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<VideoByCategoryResponse> call, Throwable t)
                {
                    // Every transport error produces the same unable-to-connect message.
                    getOnGetVideoByCategoryRequest().onGetVideoByCategoryFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        }
        else
        {
            // With no connection, the failure is reported at once and no call is made.
            getOnGetVideoByCategoryRequest().onGetVideoByCategoryFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void retry()
    {
        super.retry();
        // Re-running callApi builds a new call with the current category code.
        callApi();
    }

    @Override
    public void cancel()
    {
        super.cancel();

        // A call that was never enqueued is not cancelled.
        if (call != null)
        {
            if (call.isExecuted())
            {
                call.cancel();
            }
        }
    }

    /**
     * Success and empty are separate callbacks, so the listener can tell an empty result apart
     * from a failed request.
     */
    public interface OnGetVideoByCategoryRequest extends BaseListener
    {
        void onGetVideoByCategorySuccess(ArrayList<DetilVideo> listVideo);

        void onGetVideoByCategoryFailed(String message);

        void onGetVideoByCategoryEmpty(String message);
    }
}
