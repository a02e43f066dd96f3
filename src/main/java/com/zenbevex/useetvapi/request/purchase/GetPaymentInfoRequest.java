/*
 * Looks up payment details for one invoice and gives a listener a purchase message together with
 * how-to-pay text. The caller sets the invoice and the listener, then calls callApi. callApi
 * checks connectivity, passes the invoice unchanged to the purchase client and enqueues the call.
 * Success is decided by the purchase error code rather than a status field: every code except "05"
 * counts as success. The call is kept so cancel can abort it.
 */
package com.zenbevex.useetvapi.request.purchase;

import android.content.Context;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.purchase.PaymentInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPaymentInfoRequest extends BaseRequest {
    private Context context;
    /**
     * Must be set before callApi; it is sent as given, and a null value is passed through to the
     * client.
     */
    private String invoice;
    /**
     * Inside onResponse this field is hidden by the callback parameter of the same name, which is
     * why callApi writes this.call.
     */
    private Call<PaymentInfoResponse> call;

    public GetPaymentInfoRequest(Context context) {
        this.context = context;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    private OnGetPaymentInfoListener onGetPaymentInfoListener;

    public OnGetPaymentInfoListener getOnGetPaymentInfoListener() {
        return onGetPaymentInfoListener;
    }

    public void setOnGetPaymentInfoListener(OnGetPaymentInfoListener onGetPaymentInfoListener) {
        this.onGetPaymentInfoListener = onGetPaymentInfoListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        // Without a connection, the listener gets the no-internet string immediately and no
        // request is made.
        if (isConnectInet(context)){
            this.call = getPurchaseClient(context).getPaymentInfo(getInvoice());
            this.call.enqueue(new Callback<PaymentInfoResponse>() {
                @Override
                public void onResponse(Call<PaymentInfoResponse> call, Response<PaymentInfoResponse> response) {
                    if (response.isSuccessful()){
                        // Only "05", compared ignoring case, marks failure; "00" or "99" both
                        // reach the success path. Both branches pass along the purchase message.
                        if (!response.body().getPurchaseErrorCode().equalsIgnoreCase("05")){
                            getOnGetPaymentInfoListener().onGetPaymentInfoSuccess(response.body().getPurchaseMessage(), response.body().getHowToPay());
                        } else {
                            getOnGetPaymentInfoListener().onGetPaymentInfoFailed(response.body().getPurchaseMessage());
                        }
                    } else {
                        getOnGetPaymentInfoListener().onGetPaymentInfoFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<PaymentInfoResponse> call, Throwable t) {
                    // Network errors and cancelled calls both report the generic server string.
                    getOnGetPaymentInfoListener().onGetPaymentInfoFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        } else {
            getOnGetPaymentInfoListener().onGetPaymentInfoFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Stays null until a request has been enqueued, so cancel before callApi touches only the
        // base class.
        if (call != null){
            call.cancel();
        }
    }

    public interface OnGetPaymentInfoListener {
        void onGetPaymentInfoSuccess(String purchaseMessage, String howToPay);
        void onGetPaymentInfoFailed(String message);
    }
}
