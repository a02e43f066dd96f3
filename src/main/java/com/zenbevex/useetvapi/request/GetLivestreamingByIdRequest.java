/*
 * Fetches the detail of one livestreaming event, chosen by the event id, and sends the outcome to
 * a listener as success, token expiry or a failure message. The context and the listener must be
 * set before callApi, because the connectivity check, the error strings and every result path use
 * them. The event id is read when callApi builds the call, so a change made afterwards applies
 * only to the next callApi or retry. The latest call is kept so that cancel can stop it.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.DetilEventResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetLivestreamingByIdRequest extends BaseRequest {

    /**
     * Defaults to 0 if it is never set and is passed to the API client unchanged, with no check.
     */
    private int eventId;
    private Call<DetilEventResponse> call;
    private Context context;
    private OnGetLivestreamingByIdRequest onGetLivestreamingByIdRequest;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnGetLivestreamingByIdRequest getOnGetLivestreamingByIdRequest() {
        return onGetLivestreamingByIdRequest;
    }

    public void setOnGetLivestreamingByIdRequest(OnGetLivestreamingByIdRequest onGetLivestreamingByIdRequest) {
        this.onGetLivestreamingByIdRequest = onGetLivestreamingByIdRequest;
    }

    @Override
    public void callApi() {
        super.callApi();

        // Without a connection, the no-internet failure is delivered at once, before callApi
        // returns, and no request is made.
        if (isConnectInet(getContext())){

            // The current eventId is fixed into this Call; a later retry builds a new call from
            // whatever value the field holds then.
            call = getApiClient(getContext()).getDetilLivestreamingEventByIdRequest(getEventId());
            call.enqueue(new Callback<DetilEventResponse>() {
                @Override
                public void onResponse(Call<DetilEventResponse> call, Response<DetilEventResponse> response) {
                    // A non-2xx HTTP status skips the body entirely and is reported as a
                    // connection failure.
                    if (response.isSuccessful()){
                        DetilEventResponse res = response.body();
                        if (res != null){
                             // "ok" in any letter case passes the whole response on; "error"
                             // together with the expired-token result code triggers
                             // onTokenExpired; every other status sends the server message to the
                             // failure callback.
                             if (res.getStatus().equalsIgnoreCase("ok")) {
                                 getOnGetLivestreamingByIdRequest().onGetLivestreamingByIdSuccess(res);
                             } else if (res.getStatus().equalsIgnoreCase("error") && res.getResultCode() == TOKEN_EXPIRED_CODE){
                                 getOnGetLivestreamingByIdRequest().onTokenExpired();
                             } else {
                                 getOnGetLivestreamingByIdRequest().onGetLivestreamingByIdFailed(res.getMessage());
                             }
                        } else {
                            // A 2xx reply whose body could not be read into an object is reported
                            // as an invalid response.
                            getOnGetLivestreamingByIdRequest().onGetLivestreamingByIdFailed(getContext().getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnGetLivestreamingByIdRequest().onGetLivestreamingByIdFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<DetilEventResponse> call, Throwable t) {
                    // Transport or parsing errors get the same generic connection message as a
                    // non-2xx reply.
                    getOnGetLivestreamingByIdRequest().onGetLivestreamingByIdFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });

        }else {
            getOnGetLivestreamingByIdRequest().onGetLivestreamingByIdFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Only a call that has actually been enqueued is cancelled.
        if (call != null && call.isExecuted()){
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // Re-runs callApi in full, including the connectivity check, with a fresh Call.
        callApi();
    }
    public interface OnGetLivestreamingByIdRequest extends BaseListener{
        void onGetLivestreamingByIdSuccess(DetilEventResponse response);
        void onGetLivestreamingByIdFailed(String error);
    }
}
