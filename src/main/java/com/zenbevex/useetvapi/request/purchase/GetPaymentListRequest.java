/*
 * Fetches the available payment items from the purchase client and delivers them to a listener.
 * The caller sets the listener and calls callApi, which checks connectivity first and then
 * enqueues the call asynchronously. The call is stored so cancel can stop it. An HTTP success with
 * status "ok" in any letter case passes on the item list. Other replies pass on the server's
 * message or a local string.
 */
package com.zenbevex.useetvapi.request.purchase;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.purchase.PaymentItem;
import com.zenbevex.useetvapi.response.purchase.PaymentListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPaymentListRequest extends BaseRequest {
    private Context context;
    private OnGetPaymentListListener onGetPaymentListListener;
    /**
     * Holds the latest enqueued call, replaced each time callApi runs.
     */
    private Call<PaymentListResponse> request;

    public GetPaymentListRequest(Context context) {
        this.context = context;
    }

    public OnGetPaymentListListener getOnGetPaymentListListener() {
        return onGetPaymentListListener;
    }

    public void setOnGetPaymentListListener(OnGetPaymentListListener onGetPaymentListListener) {
        this.onGetPaymentListListener = onGetPaymentListListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        // When offline, the listener is told through the no-internet string without any call being
        // made.
        if (isConnectInet(context)){
            request = getPurchaseClient(context).getPaymentList();
            request.enqueue(new Callback<PaymentListResponse>() {
                @Override
                public void onResponse(Call<PaymentListResponse> call, Response<PaymentListResponse> response) {
                    if (response.isSuccessful()){
                        // Because the comparison ignores case, "OK" also succeeds; any other
                        // status forwards the body's message.
                        if (response.body().getStatus().equalsIgnoreCase("ok")){
                            // The item list is handed over as the body holds it; an empty list is
                            // still reported as success.
                            getOnGetPaymentListListener().onGetPaymentListSuccess(response.body().getPaymentItems());
                        } else {
                            getOnGetPaymentListListener().onGetPaymentListFailed(response.body().getMessage());
                        }
                    } else {
                        // A non-2xx status uses the generic server string rather than reading
                        // fields from the body.
                        getOnGetPaymentListListener().onGetPaymentListFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<PaymentListResponse> call, Throwable t) {
                    // A call aborted through cancel also arrives here and gets the same message as
                    // a network error.
                    getOnGetPaymentListListener().onGetPaymentListFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetPaymentListListener().onGetPaymentListFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null){
            request.cancel();
        }
    }

    public interface OnGetPaymentListListener {
        void onGetPaymentListSuccess(ArrayList<PaymentItem> paymentItems);
        void onGetPaymentListFailed(String message);
    }
}
