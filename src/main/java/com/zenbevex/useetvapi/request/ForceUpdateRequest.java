/*
 * Each path through callApi ends in one call to the listener. onNeedUpdate fires only when the
 * response succeeded, its status equals "ok" in any letter case, and isNewer finds the store's
 * code above the installed one. Every other path ends in onNoNeedUpdate, including no connection,
 * a transport failure and an unreadable code. The listener must therefore be set before callApi.
 * The current Call is kept so cancel can stop it, and retry runs callApi again.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.ForceUpdateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks whether the store has a newer version code than the installed one. Any failure (no
 * network, no valid answer) counts as no update needed.
 */
public class ForceUpdateRequest extends BaseRequest {
    /**
     * Used both for the connectivity check and for the package lookup in isNewer.
     */
    private Context context;
    private OnForceUpdateListener onForceUpdateListener;
    private Call<ForceUpdateResponse> call;

    public interface OnForceUpdateListener {
        void onNeedUpdate(String latestVersion, String updateMessage);

        void onNoNeedUpdate();
    }

    public ForceUpdateRequest(Context context) {
        this.context = context;
    }

    public void setOnForceUpdateListener(OnForceUpdateListener onForceUpdateListener) {
        this.onForceUpdateListener = onForceUpdateListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(context)) {
            call = getV3ApiClient(context).checkAppVersion();
            call.enqueue(new Callback<ForceUpdateResponse>() {
                @Override
                public void onResponse(Call<ForceUpdateResponse> call, Response<ForceUpdateResponse> response) {
                    ForceUpdateResponse body = response.body();
                    if (response.isSuccessful() && body != null && "ok".equalsIgnoreCase(body.getStatus())
                            && isNewer(body.getGplayStoreCode())) {
                        // The version name and the store's version code, shown as "version(code)".
                        onForceUpdateListener.onNeedUpdate(body.getVersion(), body.getGplayStoreCode());
                    } else {
                        onForceUpdateListener.onNoNeedUpdate();
                    }
                }

                @Override
                public void onFailure(Call<ForceUpdateResponse> call, Throwable t) {
                    onForceUpdateListener.onNoNeedUpdate();
                }
            });
        } else {
            onForceUpdateListener.onNoNeedUpdate();
        }
    }

    /**
     * Compares integers rather than strings, so a store code of "10" beats an installed 9. A
     * non-numeric or null code, or a failed package lookup, yields false and so reports no update.
     */
    private boolean isNewer(String storeCode) {
        try {
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return Integer.parseInt(storeCode) > installed;
        } catch (NumberFormatException | PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // call is null before the first callApi, and isExecuted turns true once it is enqueued, so
        // only a sent request is cancelled.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    @Override
    public void retry() {
        super.retry();
        // A Retrofit Call runs only once, so callApi builds a fresh one instead of reusing call.
        callApi();
    }
}
