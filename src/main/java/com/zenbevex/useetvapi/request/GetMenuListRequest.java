/*
 * Fetches the menu category list and passes only its item list to a listener, or reports token
 * expiry or a failure message. The context and the listener must be set before callApi, because
 * the connectivity check, the error strings and every callback depend on them. Unlike a check
 * based on the HTTP status code, the response handling here reaches the body for any reply and
 * relies on the body being null to detect a bad reply. An empty item list is reported through the
 * failure callback.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.util.Log;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseListener;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.MenuItem;
import com.zenbevex.useetvapi.response.MenuListCategoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMenuListRequest extends BaseRequest {

    private Context context;
    private Call<MenuListCategoryResponse> call;
    private OnGetMenuListRequestListener onGetMenuListRequestListener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnGetMenuListRequestListener getOnGetMenuListRequestListener() {
        return onGetMenuListRequestListener;
    }

    public void setOnGetMenuListRequestListener(OnGetMenuListRequestListener onGetMenuListRequestListener) {
        this.onGetMenuListRequestListener = onGetMenuListRequestListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        // Without a connection, the no-internet message is delivered at once and no request is
        // made.
        if (isConnectInet(getContext())){

            call = getApiClient(getContext()).getMenuListRequest();
            call.enqueue(new Callback<MenuListCategoryResponse>() {
                @Override
                public void onResponse(Call<MenuListCategoryResponse> call, Response<MenuListCategoryResponse> response) {
                    // The HTTP status code is not checked here; Retrofit gives a null body for a
                    // non-2xx reply, so such a reply lands in the invalid-response branch below.
                    if (response != null) {
                        MenuListCategoryResponse res = response.body();
                        if (res != null) {
                            if (res.getStatus().equalsIgnoreCase("ok")) {
                                // Only the item list is passed on, not the whole response; a list
                                // of size 0 goes to onGetMenuListFailed with the server message,
                                // while a list of 2 items goes to onGetMenuListSuccess.
                                if (res.getListMenuItem().size() > 0){
                                    getOnGetMenuListRequestListener().onGetMenuListSuccess(res.getListMenuItem());
                                } else {
                                    getOnGetMenuListRequestListener().onGetMenuListFailed(res.getMessage());
                                }
                            } else if (res.getStatus().equalsIgnoreCase("error") && res.getResultCode() == TOKEN_EXPIRED_CODE){
                                getOnGetMenuListRequestListener().onTokenExpired();
                            } else {
                                getOnGetMenuListRequestListener().onGetMenuListFailed(res.getMessage());
                            }
                        }else {
                            // Reads the context field directly; it is the same object that
                            // getContext returns.
                            getOnGetMenuListRequestListener().onGetMenuListFailed(context.getString(R.string.error_response_invalid));
                        }
                    } else {
                        getOnGetMenuListRequestListener().onGetMenuListFailed(getContext().getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<MenuListCategoryResponse> call, Throwable t) {
                    // The error text produced by getErrorMessage is logged under the tag "Response
                    // Error", while the listener still receives only the generic connection
                    // message.
                    Log.d("Response Error", getErrorMessage(getContext(), t));
                    getOnGetMenuListRequestListener().onGetMenuListFailed(getContext().getString(R.string.error_unable_to_connect_server));
                }
            });

        }else{
            getOnGetMenuListRequestListener().onGetMenuListFailed(getContext().getString(R.string.error_no_internet));
        }
    }

    /**
     * The success callback receives the ArrayList of MenuItem taken from the response;
     * onTokenExpired is inherited from BaseListener.
     */
    public interface OnGetMenuListRequestListener extends BaseListener{
        void onGetMenuListSuccess(ArrayList<MenuItem> items);
        void onGetMenuListFailed(String error);
    }
}
