/*
 * Gets an auto-login session in two steps. callApi asks the session client first. If that returns
 * an HTTP error or fails in transport, getMySession asks the new API client, passing a pseudo ID
 * derived from the device. Both steps share the call field, so cancel stops whichever request is
 * in flight, and both report to the same listener. A cancelled call is dropped without any report.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.os.Build;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.IndihomeSessionResponse;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAutologinIndihomeSessionRequest extends BaseRequest{

    private Context context;
    private Call<IndihomeSessionResponse> call;

    public GetAutologinIndihomeSessionRequest(Context context) {
        this.context = context;
    }

    private OnGetAutoLoginIndihomeSessionListener onGetAutoLoginIndihomeSessionListener;

    public OnGetAutoLoginIndihomeSessionListener getOnGetAutoLoginIndihomeSessionListener() {
        return onGetAutoLoginIndihomeSessionListener;
    }

    public void setOnGetAutoLoginIndihomeSessionListener(OnGetAutoLoginIndihomeSessionListener onGetAutoLoginIndihomeSessionListener) {
        this.onGetAutoLoginIndihomeSessionListener = onGetAutoLoginIndihomeSessionListener;
    }

    @Override
    public void callApi() {
        super.callApi();

        // There is no connectivity check here, so an offline device ends in onFailure and tries
        // the fallback before any failure is reported.
        call = getIndihomeSessionClient(context).getIndihomeSession();
        call.enqueue(new Callback<IndihomeSessionResponse>() {
            @Override
            public void onResponse(Call<IndihomeSessionResponse> call, Response<IndihomeSessionResponse> response) {
                if (response.isSuccessful()){
                    IndihomeSessionResponse resp = response.body();
                    if (resp != null){
                        getOnGetAutoLoginIndihomeSessionListener().onGetAutoLoginIndihomeSessionSuccess(resp);
                    }else{
                        getOnGetAutoLoginIndihomeSessionListener().onGetAutoLoginIndihomeSessionFailed(context.getString(R.string.error_response_invalid));
                    }
                }else{
                    // Only a non-2xx status falls back. A 2xx response with no body is reported as
                    // invalid instead.
                    getMySession();
                }
            }

            @Override
            public void onFailure(Call<IndihomeSessionResponse> call, Throwable t) {
                // When cancel was used, this skips both the fallback and the listener, so a
                // cancelled request ends quietly.
                if (call.isCanceled()){
                    return;
                }
                getMySession();
            }
        });
    }

    public void getMySession(){
        // Overwrites call so that cancel targets the fallback request from here on.
        call = getNewApiClient(context).getMySession(getUniquePsuedoID());

        call.enqueue(new Callback<IndihomeSessionResponse>() {
            @Override
            public void onResponse(Call<IndihomeSessionResponse> call, Response<IndihomeSessionResponse> response) {
                if (response.isSuccessful()){
                    IndihomeSessionResponse resp = response.body();
                    if (resp != null){
                        getOnGetAutoLoginIndihomeSessionListener().onGetAutoLoginIndihomeSessionSuccess(resp);
                    }else{
                        getOnGetAutoLoginIndihomeSessionListener().onGetAutoLoginIndihomeSessionFailed(context.getString(R.string.error_response_invalid));
                    }
                }else{
                    // There is no further fallback, so an HTTP error at this step is the final
                    // failure.
                    getOnGetAutoLoginIndihomeSessionListener().onGetAutoLoginIndihomeSessionFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            }

            @Override
            public void onFailure(Call<IndihomeSessionResponse> call, Throwable t) {
                if (call.isCanceled()){
                    return;
                }
                getOnGetAutoLoginIndihomeSessionListener().onGetAutoLoginIndihomeSessionFailed(context.getString(R.string.error_unable_to_connect_server));
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();

        // Cancels without the isExecuted check, since Retrofit accepts cancel on any call; the
        // onFailure handlers above return early for cancelled calls.
        if (call != null){
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        callApi();
    }

    /**
     * Returns a UUID string built from two hashes. The most significant half comes from a prefix:
     * the fixed digits "35" followed by seven digits, each the length of a Build field modulo 10.
     * The least significant half comes from the device serial. For example, a Build.MODEL of 12
     * characters adds the digit 2. A device gets the same ID each time only while its serial can
     * be read.
     */
    public static String getUniquePsuedoID() {
        // Prefix built from the lengths of several Build fields
        String m_szDevIDShort = "35"
                + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);

        // Build.SERIAL is read reflectively; on failure a time-based value is used instead
        String serial = null;
        try {
            serial = android.os.Build.class.getField("SERIAL")
                    .get(null).toString();

            // Each int hashCode widens to a long, so the upper 32 bits of each half are all zeros
            // or all ones, depending on the sign.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode())
                    .toString();
        } catch (Exception exception) {
            // Any exception, including a null field value, ends here. The current time is then
            // used, so each call in this case gives a different ID.
            serial = "serial" + System.currentTimeMillis();
        }

        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode())
                .toString();
    }

    public interface OnGetAutoLoginIndihomeSessionListener {
        void onGetAutoLoginIndihomeSessionSuccess(IndihomeSessionResponse indihomeSessionResponse);
        void onGetAutoLoginIndihomeSessionFailed(String errorMessage);
    }
}
