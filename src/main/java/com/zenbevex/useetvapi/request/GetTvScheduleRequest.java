/*
 * Fetches one TV channel's schedule for a given date and sorts the outcome into success, empty,
 * failure or token expiry for a listener. callApi does nothing unless a listener has been set.
 * Otherwise it checks connectivity and enqueues a Retrofit call built from the channel code and
 * the date. A call stopped through cancel reports nothing, while other network failures report a
 * generic message. retry re-runs callApi with the current fields.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.TvScheduleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTvScheduleRequest extends BaseRequest
{
    private Context context;
    private OnGetTvScheduleRequestListener onGetTvScheduleRequestListener;
    /**
     * The date string is passed to the API as given, with no formatting or checking here.
     */
    private String date;
    private String tvCode;

    public String getTvCode()
    {
        return tvCode;
    }

    public void setTvCode(String tvCode)
    {
        this.tvCode = tvCode;
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public OnGetTvScheduleRequestListener getOnGetTvScheduleRequestListener()
    {
        return onGetTvScheduleRequestListener;
    }

    public void setOnGetTvScheduleRequestListener(OnGetTvScheduleRequestListener onGetTvScheduleRequestListener)
    {
        this.onGetTvScheduleRequestListener = onGetTvScheduleRequestListener;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    /**
     * Holds the latest enqueued call. Each callApi overwrites it, so cancel reaches only the
     * newest request.
     */
    private Call<TvScheduleResponse> call;
    @Override
    public void callApi()
    {
        super.callApi();
        // Without a listener the whole request is skipped: no network call is made and nothing is
        // reported.
        if (getOnGetTvScheduleRequestListener() != null)
        {
            if (isConnectInet(getContext()))
            {
                // Passes the channel code first, then the date.
                call = getApiClient(getContext()).getTvScheduleRequest(getTvCode(), getDate());
                call.enqueue(new Callback<TvScheduleResponse>()
                {
                    @Override
                    public void onResponse(Call<TvScheduleResponse> call, Response<TvScheduleResponse> response)
                    {
                        // A non-2xx HTTP status is reported as a server connection failure.
                        if (response.isSuccessful())
                        {
                            TvScheduleResponse tvScheduleResponse = response.body();

                            // A successful HTTP status with a null body counts as an invalid
                            // response.
                            if (tvScheduleResponse != null)
                            {
                                if (tvScheduleResponse.getStatus().equalsIgnoreCase("ok"))
                                {
                                    // An ok status with a missing list and one with an empty list
                                    // both count as empty, not failed. For example, zero entries
                                    // calls onGetTvScheduleEmpty with the no-data string, while
                                    // three entries calls onGetTvScheduleSuccess with the whole
                                    // response.
                                    if (tvScheduleResponse.getListSchedule() != null)
                                    {
                                        if (tvScheduleResponse.getListSchedule().size() > 0)
                                        {
                                            getOnGetTvScheduleRequestListener().onGetTvScheduleSuccess(tvScheduleResponse);
                                        }
                                        else
                                        {
                                            getOnGetTvScheduleRequestListener().onGetTvScheduleEmpty(context.getString(R.string.error_no_data));
                                        }
                                    }
                                    else
                                    {
                                        getOnGetTvScheduleRequestListener().onGetTvScheduleEmpty(context.getString(R.string.error_no_data));
                                    }
                                }
                                else
                                {
                                    // Only an "error" status carrying TOKEN_EXPIRED_CODE reaches
                                    // onTokenExpired. Any other non-ok reply forwards the server's
                                    // message as a failure.
                                    if (tvScheduleResponse.getStatus().equalsIgnoreCase("error") && tvScheduleResponse.getResultCode() == TOKEN_EXPIRED_CODE)
                                    {
                                        getOnGetTvScheduleRequestListener().onTokenExpired();
                                    }
                                    else
                                    {
                                        getOnGetTvScheduleRequestListener().onGetTvScheduleFailed(tvScheduleResponse.getMessage());
                                    }
                                }
                            }
                            else
                            {
                                getOnGetTvScheduleRequestListener().onGetTvScheduleFailed(getContext().getString(R.string.error_response_invalid));
                            }
                        }
                        else
                        {
                            getOnGetTvScheduleRequestListener().onGetTvScheduleFailed(getContext().getString(R.string.error_unable_to_connect_server));
                        }
                    }

                    @Override
                    public void onFailure(Call<TvScheduleResponse> call, Throwable t)
                    {
                        // Retrofit also ends a cancelled call here; a cancelled call reports nothing.
                        if (call.isCanceled())
                        {
                            return;
                        }
                        // Any transport error that is not a cancellation gets the generic
                        // unable-to-connect message.
                        getOnGetTvScheduleRequestListener().onGetTvScheduleFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                });
            }
            else
            {
                // With no connection, the listener is told synchronously and no call is created.
                getOnGetTvScheduleRequestListener().onGetTvScheduleFailed(getContext().getString(R.string.error_no_internet));
            }
        }
    }

    @Override
    public void cancel()
    {
        super.cancel();

        // Cancelling makes Retrofit finish the call through onFailure, where the isCanceled check
        // keeps it silent.
        if (call != null)
            if (call.isExecuted())
                call.cancel();
    }

    @Override
    public void retry()
    {
        super.retry();
        // Runs callApi again, so the listener check and the current channel code and date apply to
        // the new attempt.
        callApi();
    }

    /**
     * There are three outcomes besides token expiry: success with data, empty for an ok reply with
     * no schedule entries, and failure with a message.
     */
    public interface OnGetTvScheduleRequestListener extends BaseListener
    {
        void onGetTvScheduleSuccess(TvScheduleResponse tvScheduleResponse);

        void onGetTvScheduleEmpty(String message);

        void onGetTvScheduleFailed(String message);
    }
}
