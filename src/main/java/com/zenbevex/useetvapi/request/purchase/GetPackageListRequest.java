/*
 * Fetches the list of package channels from the purchase client and passes it to a listener. The
 * caller sets the listener and calls callApi, which checks connectivity, enqueues the call
 * asynchronously and keeps it so cancel can stop it. A successful HTTP reply whose status is "ok"
 * in any letter case yields the channel list. Every other outcome reaches the failed callback,
 * with either the server's message or a local string resource.
 */
package com.zenbevex.useetvapi.request.purchase;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;
import com.zenbevex.useetvapi.response.purchase.PackageListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPackageListRequest extends BaseRequest {
    private Context context;
    private OnGetPackageListListener onGetPackageListListener;
    /**
     * Holds the latest call, replaced on each callApi, so cancel acts only on the most recent
     * request.
     */
    private Call<PackageListResponse> request;

    public GetPackageListRequest(Context context) {
        this.context = context;
    }

    public OnGetPackageListListener getOnGetPackageListListener() {
        return onGetPackageListListener;
    }

    public void setOnGetPackageListListener(OnGetPackageListListener onGetPackageListListener) {
        this.onGetPackageListListener = onGetPackageListListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        // When offline, no call is created and the failure is reported right away with the
        // no-internet string.
        if (isConnectInet(context)){
            request = getPurchaseClient(context).getPackageList();
            request.enqueue(new Callback<PackageListResponse>() {
                @Override
                public void onResponse(Call<PackageListResponse> call, Response<PackageListResponse> response) {
                    if (response.isSuccessful()){
                        // "Ok" and "OK" also succeed because the comparison ignores case; a status
                        // such as "failed" forwards the body's message instead.
                        if (response.body().getStatus().equalsIgnoreCase("ok")){
                            // The list is passed straight from the body with no emptiness check,
                            // so an empty list still counts as success.
                            getOnGetPackageListListener().onGetPackageListSuccess(response.body().getPackageChannels());
                        } else {
                            getOnGetPackageListListener().onGetPackageListFailed(response.body().getMessage());
                        }
                    } else {
                        getOnGetPackageListListener().onGetPackageListFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<PackageListResponse> call, Throwable t) {
                    // Transport errors and calls stopped through cancel both end here with the
                    // generic server message.
                    getOnGetPackageListListener().onGetPackageListFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetPackageListListener().onGetPackageListFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null){
            request.cancel();
        }
    }

    /**
     * callApi finishes by calling exactly one of these methods.
     */
    public interface OnGetPackageListListener {
        void onGetPackageListSuccess(ArrayList<PackageChannel> packageChannels);
        void onGetPackageListFailed(String message);
    }
}
