/*
 * Requests one TV channel's data and reports the result to a listener. The request carries a user
 * token, a session id, a device id and a channel code. The caller sets these values, plus the
 * context and listener, before calling callApi. callApi checks connectivity, enqueues a Retrofit
 * call and routes the reply into success, failure with a message, or token expiry. The last call
 * is kept so cancel can stop it, and retry runs callApi again with the current field values.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.TvChannelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTvChannelRequest extends BaseRequest
{
    private Context context;
    private OnGetTvChannelRequestListener onGetTvChannelRequestListener;
    /**
     * These request values are read only when callApi builds the call, so changing them later
     * affects only the next callApi or retry.
     */
    private String indihomeSessionId;
    private String userToken;
    private String tvCode;

    public String getTvCode()
    {
        return tvCode;
    }

    public void setTvCode(String tvCode)
    {
        this.tvCode = tvCode;
    }

    public String getIndihomeSessionId()
    {
        return indihomeSessionId;
    }

    public void setIndihomeSessionId(String indihomeSessionId)
    {
        this.indihomeSessionId = indihomeSessionId;
    }

    public String getUserToken()
    {
        return userToken;
    }

    public void setUserToken(String userToken)
    {
        this.userToken = userToken;
    }

    public OnGetTvChannelRequestListener getOnGetTvChannelRequestListener()
    {
        return onGetTvChannelRequestListener;
    }

    public void setOnGetTvChannelRequestListener(OnGetTvChannelRequestListener onGetTvChannelRequestListener)
    {
        this.onGetTvChannelRequestListener = onGetTvChannelRequestListener;
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    /**
     * Holds the latest enqueued call, which is replaced on every callApi.
     */
    private Call<TvChannelResponse> call;
    @Override
    public void callApi()
    {
        super.callApi();

        if (isConnectInet(getContext()))
        {
            // Arguments are passed in this order: user token, session id, the device id from
            // GetAutologinIndihomeSessionRequest.getUniquePsuedoID, then the channel code.
            call = getApiClient(getContext()).getTvChannelRequest(getUserToken(), getIndihomeSessionId(), GetAutologinIndihomeSessionRequest.getUniquePsuedoID(), getTvCode());
            call.enqueue(new Callback<TvChannelResponse>()
            {
                @Override
                public void onResponse(Call<TvChannelResponse> call, Response<TvChannelResponse> response)
                {
                    // A non-2xx HTTP status produces the unable-to-connect message without reading
                    // the body.
                    if (response.isSuccessful())
                    {
                        TvChannelResponse tvChannelResponse = response.body();

                        // A null body after a successful HTTP status is reported as an invalid
                        // response.
                        if (tvChannelResponse != null)
                        {
                            // On an ok status, with the case ignored, the whole response goes to
                            // the listener. If no listener is set, nothing is delivered.
                            if (tvChannelResponse.getStatus().equalsIgnoreCase("ok"))
                            {
                                if (getOnGetTvChannelRequestListener() != null)
                                {
                                    getOnGetTvChannelRequestListener().onGetTvChannelSuccess(tvChannelResponse);
                                }
                            }
                            else
                            {
                                // Token expiry needs both an "error" status and
                                // TOKEN_EXPIRED_CODE. Every other non-ok reply passes the server's
                                // message to onGetTvChannelFailed.
                                if (tvChannelResponse.getStatus().equalsIgnoreCase("error") && tvChannelResponse.getResultCode() == TOKEN_EXPIRED_CODE)
                                {
                                    getOnGetTvChannelRequestListener().onTokenExpired();
                                }
                                else
                                {
                                    getOnGetTvChannelRequestListener().onGetTvChannelFailed(tvChannelResponse.getMessage());
                                }
                            }
                        }
                        else
                        {
                            getOnGetTvChannelRequestListener().onGetTvChannelFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    }
                    else
                    {
                        getOnGetTvChannelRequestListener().onGetTvChannelFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<TvChannelResponse> call, Throwable t)
                {
                    // A transport failure is reported only when a listener is set, and always with
                    // the generic unable-to-connect text.
                    if (getOnGetTvChannelRequestListener() != null)
                    {
                        getOnGetTvChannelRequestListener().onGetTvChannelFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }
            });
        }
        else
        {
            // With no connection, the failure is reported synchronously and no call is created.
            getOnGetTvChannelRequestListener().onGetTvChannelFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel()
    {
        super.cancel();

        // Only a call that has been enqueued is cancelled.
        if (call != null)
            if (call.isExecuted())
                call.cancel();
    }

    @Override
    public void retry()
    {
        super.retry();
        // Re-running callApi picks up any token, session id or channel code changed since the last
        // attempt.
        callApi();
    }

    /**
     * Besides these two outcomes, the listener also receives onTokenExpired from BaseListener.
     */
    public interface OnGetTvChannelRequestListener extends BaseListener
    {
        void onGetTvChannelSuccess(TvChannelResponse tvChannelResponse);

        void onGetTvChannelFailed(String message);
    }
}
