/*
 * Sends a list of package channels to the purchase client's calculate-package call and hands the
 * parsed response to a listener. The caller sets the listener and the channel list, then calls
 * callApi. callApi turns the list into one JSON string with Gson and enqueues the call
 * asynchronously. A reply counts as success only when the HTTP exchange succeeds, the result code
 * is 0 and the status reads "ok" in any letter case. Every other outcome ends in the failed
 * callback with a message. The pending call is kept in a field so cancel can abort it.
 */
package com.zenbevex.useetvapi.request.purchase;

import android.content.Context;

import com.google.gson.Gson;
import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;
import com.zenbevex.useetvapi.response.purchase.CalculatePackageResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCalculatedPackageRequest extends BaseRequest {
    /**
     * Used for the connectivity check, for looking up the purchase client and for the error string
     * resources.
     */
    private Context context;
    private OnGetCalculatePackageListener onGetCalculatePackageListener;
    /**
     * Sent exactly as Gson serialises it in callApi, so it must be set beforehand; a null list
     * becomes the JSON text null.
     */
    private ArrayList<PackageChannel> packageChannels;
    /**
     * Holds the most recent call so cancel can reach it; each callApi overwrites it.
     */
    private Call<CalculatePackageResponse> request;

    public GetCalculatedPackageRequest(Context context) {
        this.context = context;
    }

    public OnGetCalculatePackageListener getOnGetCalculatePackageListener() {
        return onGetCalculatePackageListener;
    }

    public void setOnGetCalculatePackageListener(OnGetCalculatePackageListener onGetCalculatePackageListener) {
        this.onGetCalculatePackageListener = onGetCalculatePackageListener;
    }

    public ArrayList<PackageChannel> getPackageChannels() {
        return packageChannels;
    }

    public void setPackageChannels(ArrayList<PackageChannel> packageChannels) {
        this.packageChannels = packageChannels;
    }

    @Override
    public void callApi() {
        super.callApi();
        // When there is no connection, no request is made and the listener is told at once, on the
        // thread that called callApi.
        if (isConnectInet(context)){
            Gson gson = new Gson();
            String jsonPackageChannel = gson.toJson(getPackageChannels());

            request = getPurchaseClient(context).getCalculatePackage(jsonPackageChannel);
            request.enqueue(new Callback<CalculatePackageResponse>() {
                @Override
                public void onResponse(Call<CalculatePackageResponse> call, Response<CalculatePackageResponse> response) {
                    // A non-2xx HTTP status falls to the generic server message below instead of
                    // reading fields from the body.
                    if (response.isSuccessful()){
                        // Both checks must pass: result code 0 with status "OK" succeeds, while
                        // result code 0 with status "error", or any nonzero code, forwards the
                        // server's own message.
                        if (response.body().getResultCode() == 0){
                            if (response.body().getStatus().equalsIgnoreCase("ok")){
                                getOnGetCalculatePackageListener().onGetCalculatePackageSuccess(response.body());
                            } else {
                                getOnGetCalculatePackageListener().onGetCalculatePackageFailed(response.body().getMessage());
                            }
                        } else {
                            getOnGetCalculatePackageListener().onGetCalculatePackageFailed(response.body().getMessage());
                        }
                    } else {
                        getOnGetCalculatePackageListener().onGetCalculatePackageFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<CalculatePackageResponse> call, Throwable t) {
                    // Transport errors reach this branch, and so does a call stopped through
                    // cancel; both get the same server message.
                    getOnGetCalculatePackageListener().onGetCalculatePackageFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetCalculatePackageListener().onGetCalculatePackageFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // The field is null until callApi has enqueued a request, so a cancel before that only
        // runs the base class step.
        if (request != null){
            request.cancel();
        }
    }

    /**
     * Each path through callApi ends in one of these two methods.
     */
    public interface OnGetCalculatePackageListener {
        void onGetCalculatePackageSuccess(CalculatePackageResponse calculatePackageResponse);
        void onGetCalculatePackageFailed(String message);
    }
}
