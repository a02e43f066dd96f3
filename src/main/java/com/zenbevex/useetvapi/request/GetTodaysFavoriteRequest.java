/*
 * Fetches today's favorite list in the background and reports the result to one listener. The
 * caller sets the context and listener, then calls callApi. callApi checks connectivity, builds a
 * Retrofit call and enqueues it, then sorts the reply into success, failure with a message, or
 * token expiry. The call is kept in a field so that cancel can stop it. retry builds a new call by
 * running callApi again.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.TodaysFavoriteResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTodaysFavoriteRequest extends BaseRequest
{
    /**
     * Used for the connectivity check, for getting the API client and for looking up localized
     * error strings, so it must be set before callApi runs and stay set until a callback fires.
     */
    private Context context;
    /**
     * Gets one outcome method, or onTokenExpired, for each completed callApi.
     */
    private OnGetTodaysFavoriteRequestListener onGetTodaysFavoriteRequestListener;

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public OnGetTodaysFavoriteRequestListener getOnGetTodaysFavoriteRequestListener()
    {
        return onGetTodaysFavoriteRequestListener;
    }

    public void setOnGetTodaysFavoriteRequestListener(OnGetTodaysFavoriteRequestListener onGetTodaysFavoriteRequestListener)
    {
        this.onGetTodaysFavoriteRequestListener = onGetTodaysFavoriteRequestListener;
    }


    /**
     * Holds the most recently enqueued call. Each callApi replaces it, so cancel affects only the
     * latest request.
     */
    private Call<TodaysFavoriteResponse> call;

    @Override
    public void callApi()
    {
        // The base class's own callApi step runs before any network work starts.
        super.callApi();

        // With no connection, the failure is reported at once on the calling thread rather than
        // later from a Retrofit callback.
        if (isConnectInet(getContext()))
        {
            call = getApiClient(getContext()).getTodaysFavoriteRequest();
            // enqueue returns immediately, and the result arrives later in onResponse or
            // onFailure.
            call.enqueue(new Callback<TodaysFavoriteResponse>()
            {
                @Override
                public void onResponse(Call<TodaysFavoriteResponse> call, Response<TodaysFavoriteResponse> response)
                {

                    // A non-2xx HTTP status is treated like an unreachable server, and its body is
                    // not read for a message.
                    if (response.isSuccessful())
                    {
                        TodaysFavoriteResponse todaysFavoriteResponse = response.body();

                        // A successful HTTP status whose body came back null is reported as an
                        // invalid response.
                        if (todaysFavoriteResponse != null)
                        {
                            // The status is compared ignoring case, so "OK" and "ok" both count as
                            // success.
                            if (todaysFavoriteResponse.getStatus().equalsIgnoreCase("ok"))
                            {
                                // An ok status with an empty list is still a failure and passes on
                                // the server's message. For example, status "ok" with 0 items goes
                                // to onGetTodaysFavoriteFailed, while 1 or more items sends the
                                // whole response to onGetTodaysFavoriteSuccess.
                                if (todaysFavoriteResponse.getListTodaysFavorite().size() > 0)
                                {
                                    getOnGetTodaysFavoriteRequestListener().onGetTodaysFavoriteSuccess(todaysFavoriteResponse);
                                }
                                else
                                {
                                    getOnGetTodaysFavoriteRequestListener().onGetTodaysFavoriteFailed(todaysFavoriteResponse.getMessage());
                                }

                            }
                            else
                            {
                                // onTokenExpired fires only for an "error" status that also
                                // carries TOKEN_EXPIRED_CODE. Any other non-ok status, or an error
                                // with a different code, falls through to the failure callback
                                // with the server's message.
                                if (todaysFavoriteResponse.getStatus().equalsIgnoreCase("error") && todaysFavoriteResponse.getResultCode() == TOKEN_EXPIRED_CODE)
                                {
                                    getOnGetTodaysFavoriteRequestListener().onTokenExpired();
                                }
                                else
                                {
                                    getOnGetTodaysFavoriteRequestListener().onGetTodaysFavoriteFailed(todaysFavoriteResponse.getMessage());
                                }
                            }
                        }
                        else
                        {
                            getOnGetTodaysFavoriteRequestListener().onGetTodaysFavoriteFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    }
                    else
                    {
                        getOnGetTodaysFavoriteRequestListener().onGetTodaysFavoriteFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<TodaysFavoriteResponse> call, Throwable t)
                {
                    // Every transport error maps to the same unable-to-connect message, and the
                    // Throwable itself is not passed on.
                    getOnGetTodaysFavoriteRequestListener().onGetTodaysFavoriteFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });
        }
        else
        {
            getOnGetTodaysFavoriteRequestListener().onGetTodaysFavoriteFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel()
    {
        super.cancel();

        // isExecuted becomes true once enqueue has been called, so a call that was never sent is
        // left alone.
        if (call != null)
            if (call.isExecuted())
                call.cancel();
    }

    @Override
    public void retry()
    {
        super.retry();
        // A Retrofit call cannot be enqueued twice, so retry goes through callApi to build a fresh
        // one.
        callApi();
    }

    public interface OnGetTodaysFavoriteRequestListener extends BaseListener
    {
        void onGetTodaysFavoriteSuccess(TodaysFavoriteResponse todaysFavoriteResponse);

        void onGetTodaysFavoriteFailed(String message);
    }
}
