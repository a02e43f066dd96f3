/*
 * Fetches the movie list for a type string and reports success with the full response, token
 * expiry, or a failure message to a listener. The context, the type and the listener are all read
 * when callApi runs, so they must be set first; changing the type afterwards affects only the next
 * callApi or retry. The latest Call is kept in a field so that cancel can stop it, and retry sends
 * the request again from the start.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.MovieResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMovieRequest extends BaseRequest {

    private Context context;
    /**
     * Passed unchanged to getMovieListRequest; nothing here checks it, and a null value is
     * forwarded as it is.
     */
    private String type;
    private Call<MovieResponse> call;
    private OnGetMovieRequestListener onGetMovieRequestListener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OnGetMovieRequestListener getOnGetMovieRequestListener() {
        return onGetMovieRequestListener;
    }

    public void setOnGetMovieRequestListener(OnGetMovieRequestListener onGetMovieRequestListener) {
        this.onGetMovieRequestListener = onGetMovieRequestListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        // If the connectivity check fails, the failure callback fires before callApi returns and
        // no call is created.
        if (isConnectInet(getContext())){

            // The type is fixed into this Call when it is built.
            call = getApiClient(getContext()).getMovieListRequest(getType());
            call.enqueue(new Callback<MovieResponse>() {
                @Override
                public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                    // A non-2xx status skips the body and is reported as a server connection
                    // failure.
                    if (response.isSuccessful()){
                        MovieResponse res = response.body();
                        if (res != null){
                            // "ok" in any case succeeds; "error" with the expired-token code calls
                            // onTokenExpired; any other status or code goes to onGetMovieFailed
                            // with the server message.
                            if(res.getStatus().equalsIgnoreCase("ok")){
                                getOnGetMovieRequestListener().onGetMovieSuccess(res);
                            }else if (res.getStatus().equalsIgnoreCase("error") && res.getResultCode() == TOKEN_EXPIRED_CODE){
                                getOnGetMovieRequestListener().onTokenExpired();
                            }else {
                                getOnGetMovieRequestListener().onGetMovieFailed(res.getMessage());
                            }
                        }else {
                            // A 2xx reply whose body is null is reported as an invalid response.
                            getOnGetMovieRequestListener().onGetMovieFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    }else {
                        getOnGetMovieRequestListener().onGetMovieFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<MovieResponse> call, Throwable t) {
                    // Network and conversion errors share the generic connection message, and the
                    // throwable is not passed on.
                    getOnGetMovieRequestListener().onGetMovieFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });

        }else {
            getOnGetMovieRequestListener().onGetMovieFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Starts over with a fresh Call that reads the current type.
        callApi();
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancels only a call that has already been enqueued.
        if (call != null && call.isExecuted()){
            call.cancel();
        }
    }

    public interface OnGetMovieRequestListener extends BaseListener{
        void onGetMovieSuccess(MovieResponse response);
        void onGetMovieFailed(String error);
    }
}
