/*
 * Loads the list of livestreaming events and sorts the reply into four outcomes for a listener: a
 * non-empty list, an empty or absent list, token expiry, or a failure message. The context and the
 * listener must be set before callApi, because the connectivity check, the string resources and
 * every callback use them. A separate empty callback lets the caller tell a valid empty schedule
 * apart from an error. The last Call is kept so that cancel can stop it, and retry starts the
 * whole request again.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.EventResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetLivestreamingRequest extends BaseRequest {

    private Context context;
    /**
     * Replaced on each callApi; cancel acts only on the latest one.
     */
    private Call<EventResponse> call;
    private OnGetLivestreamingRequestListener onGetLivestreamingRequestListener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnGetLivestreamingRequestListener getOnGetLivestreamingRequestListener() {
        return onGetLivestreamingRequestListener;
    }

    public void setOnGetLivestreamingRequestListener(OnGetLivestreamingRequestListener onGetLivestreamingRequestListener) {
        this.onGetLivestreamingRequestListener = onGetLivestreamingRequestListener;
    }

    @Override
    public void callApi() {
        super.callApi();

        // The no-internet failure is reported before callApi returns, and no request is made.
        if (isConnectInet(getContext())){

            call = getApiClient(getContext()).getLivestremingRequest();
            call.enqueue(new Callback<EventResponse>() {
                @Override
                public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
                    // Only a 2xx reply is parsed; any other status becomes the generic connection
                    // failure.
                    if (response.isSuccessful()){
                        EventResponse res = response.body();
                        if (res != null){
                           // The list checks run only when the status is "ok", in any letter case.
                           if (res.getStatus().equalsIgnoreCase("ok")){
                               // Worked cases: a null list or a list of size 0 both go to
                               // onGetLivestreamingEmpty with the server message, while a list of
                               // 3 events goes to onGetLivestreamingSuccess with the whole
                               // response.
                               if (res.getListEvent() != null){
                                   if (res.getListEvent().size() > 0){
                                       getOnGetLivestreamingRequestListener().onGetLivestreamingSuccess(res);
                                   } else {
                                       getOnGetLivestreamingRequestListener().onGetLivestreamingEmpty(res.getMessage());
                                   }
                               }else {
                                   getOnGetLivestreamingRequestListener().onGetLivestreamingEmpty(res.getMessage());
                               }
                           } else if (res.getStatus().equalsIgnoreCase("error") && res.getResultCode() == TOKEN_EXPIRED_CODE){
                               getOnGetLivestreamingRequestListener().onTokenExpired();
                           } else {
                               getOnGetLivestreamingRequestListener().onGetLivestreamingFailed(res.getMessage());
                           }
                        } else {
                            // A 2xx reply without a readable body is treated as invalid, not as
                            // empty.
                            getOnGetLivestreamingRequestListener().onGetLivestreamingFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnGetLivestreamingRequestListener().onGetLivestreamingFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<EventResponse> call, Throwable t) {
                    // Network or conversion errors lose the throwable; the listener sees only the
                    // generic message.
                    getOnGetLivestreamingRequestListener().onGetLivestreamingFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });

        } else {
            getOnGetLivestreamingRequestListener().onGetLivestreamingFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // The isExecuted guard skips calls that were never enqueued.
        if (call != null && call.isExecuted()){
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Builds and enqueues a fresh Call, because a Retrofit Call cannot be executed twice.
        callApi();
    }

    /**
     * An empty result is reported separately from a failure, and onTokenExpired comes from
     * BaseListener.
     */
    public interface OnGetLivestreamingRequestListener extends BaseListener{
        void onGetLivestreamingSuccess(EventResponse response);
        void onGetLivestreamingEmpty(String message);
        void onGetLivestreamingFailed(String error);
    }
}
