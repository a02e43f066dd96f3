/*
 * Fetches the list of video categories and hands the response to a listener, first dropping a
 * leading category whose code is "wonderful.indonesia". callApi checks connectivity, enqueues a
 * Retrofit call with no arguments and routes the reply into success, failure with a message, or
 * token expiry. An ok reply with no categories counts as an invalid response. The latest call is
 * kept for cancel, and retry runs callApi again.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.VideoCategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVideoCategoryRequest extends BaseRequest
{
    private Context context;
    private OnGetVideoCategoryRequestListener onGetVideoCategoryRequestListener;

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public OnGetVideoCategoryRequestListener getOnGetVideoCategoryRequestListener()
    {
        return onGetVideoCategoryRequestListener;
    }

    public void setOnGetVideoCategoryRequestListener(OnGetVideoCategoryRequestListener onGetVideoCategoryRequestListener)
    {
        this.onGetVideoCategoryRequestListener = onGetVideoCategoryRequestListener;
    }

    /**
     * Holds the latest enqueued call, which is overwritten on every callApi.
     */
    private Call<VideoCategoryResponse> call;
    @Override
    public void callApi()
    {
        super.callApi();
        if (isConnectInet(getContext()))
        {
            // The request takes no arguments, so each call asks for the full category list.
            call = getApiClient(getContext()).getVideoCategoryRequest();
            call.enqueue(new Callback<VideoCategoryResponse>()
            {
                @Override
                public void onResponse(Call<VideoCategoryResponse> call, Response<VideoCategoryResponse> response)
                {
                    // A non-2xx HTTP status is reported as an unreachable server.
                    if (response.isSuccessful())
                    {
                        VideoCategoryResponse videoCategoryResponse = response.body();

                        // A null body after a successful HTTP status counts as an invalid
                        // response.
                        if (videoCategoryResponse != null)
                        {
                            if (videoCategoryResponse.getStatus().equalsIgnoreCase("ok"))
                            {
                                // An ok status with zero categories is reported with the
                                // invalid-response string, not the server's message.
                                if (videoCategoryResponse.getListCategory().size() > 0)
                                {
                                    // Only the first entry is checked, ignoring case. If the list
                                    // is [wonderful.indonesia, news, sports], the first entry is
                                    // removed and two remain. If that code sits at index 1, it
                                    // stays.
                                    if (videoCategoryResponse.getListCategory().get(0).getCode().equalsIgnoreCase("wonderful.indonesia"))
                                    {
                                        // The removal changes the response's own list in place, so
                                        // the listener gets the shortened list. If that was the
                                        // only category, success is still reported with an empty
                                        // list.
                                        videoCategoryResponse.getListCategory().remove(0);
                                    }
                                    getOnGetVideoCategoryRequestListener().onGetVideoCategorySuccess(videoCategoryResponse);
                                }
                                else
                                {
                                    getOnGetVideoCategoryRequestListener().onGetVideoCategoryFailed(getContext().getString(R.string.error_response_invalid));
                                }
                            }
                            else
                            {
                                // Token expiry needs an "error" status together with
                                // TOKEN_EXPIRED_CODE. Any other non-ok reply forwards the server's
                                // message.
                                if (videoCategoryResponse.getStatus().equalsIgnoreCase("error") && videoCategoryResponse.getResultCode() == TOKEN_EXPIRED_CODE)
                                {
                                    getOnGetVideoCategoryRequestListener().onTokenExpired();
                                }
                                else
                                {
                                    getOnGetVideoCategoryRequestListener().onGetVideoCategoryFailed(videoCategoryResponse.getMessage());
                                }
                            }
                        }
                        else
                        {
                            getOnGetVideoCategoryRequestListener().onGetVideoCategoryFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    }
                    else
                    {
                        getOnGetVideoCategoryRequestListener().onGetVideoCategoryFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<VideoCategoryResponse> call, Throwable t)
                {
                    // Every transport error produces the generic unable-to-connect message.
                    getOnGetVideoCategoryRequestListener().onGetVideoCategoryFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        }
        else
        {
            // With no connection, the failure is reported synchronously and nothing is enqueued.
            getOnGetVideoCategoryRequestListener().onGetVideoCategoryFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void retry()
    {
        super.retry();
        // A fresh call is built because a Retrofit call cannot be enqueued twice.
        callApi();
    }

    @Override
    public void cancel()
    {
        super.cancel();

        // Only an enqueued call is cancelled.
        if (call != null)
            if (call.isExecuted())
                call.cancel();
    }

    /**
     * The listener also receives onTokenExpired through BaseListener.
     */
    public interface OnGetVideoCategoryRequestListener extends BaseListener
    {
        void onGetVideoCategorySuccess(VideoCategoryResponse videoCategoryResponse);

        void onGetVideoCategoryFailed(String message);
    }
}
