/*
 * Sends a payment request built from the fields the caller sets, and reports the outcome through a
 * listener. The caller constructs it with a Context, sets the fields and the listener, then calls
 * callApi. The Context serves the connectivity check, the purchase client and the error strings.
 * callApi either reports a missing connection at once or enqueues a Retrofit call. That call's
 * callback turns the HTTP status and the body's result code into exactly one of three listener
 * methods. The pending call is kept in a field so that cancel can stop it.
 */
package com.zenbevex.useetvapi.request.purchase;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.response.purchase.PaymentFinnetResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostPaymentRequest extends BaseRequest {
    private Context context;
    private String userToken;
    private String name;
    private String phone;
    private String paymentId;
    private String purchasingPackage;
    private String packageType;
    /**
     * This must be set before callApi, because every outcome calls it with no null check,
     * including the offline branch that runs synchronously inside callApi.
     */
    private OnPostPaymentListener onPostPaymentListener;
    /**
     * This stays null until callApi gets past the connectivity check. A second callApi replaces
     * it, so cancel reaches only the newest call.
     */
    private Call<PaymentFinnetResponse> request;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPurchasingPackage() {
        return purchasingPackage;
    }

    public void setPurchasingPackage(String purchasingPackage) {
        this.purchasingPackage = purchasingPackage;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public OnPostPaymentListener getOnPostPaymentListener() {
        return onPostPaymentListener;
    }

    public void setOnPostPaymentListener(OnPostPaymentListener onPostPaymentListener) {
        this.onPostPaymentListener = onPostPaymentListener;
    }

    public PostPaymentRequest(Context context) {
        this.context = context;
    }

    @Override
    public void callApi() {
        super.callApi();

        if (isConnectInet(context)){
            HashMap<String, String> mapParam = new HashMap<>();
            mapParam.put("payment_id", getPaymentId());
            mapParam.put("nama_invoice", getName());
            mapParam.put("user_token", getUserToken());

            // TextUtils.isEmpty is true for both null and "", so in either case the phone key is
            // left out entirely. Every other key is put even when its value is null.
            if (!TextUtils.isEmpty(getPhone())){
                mapParam.put("phone", getPhone());
            }

            mapParam.put("package", getPurchasingPackage());
            mapParam.put("type", getPackageType());

            request = getPurchaseClient(context).postPayment(mapParam);
            request.enqueue(new Callback<PaymentFinnetResponse>() {
                @Override
                public void onResponse(Call<PaymentFinnetResponse> call, Response<PaymentFinnetResponse> response) {
                    if (response.isSuccessful()){
                        // Result code 0 is success and 4002 goes to onNeedUpdateProfile. Any other
                        // code, for example 1, is reported as a failure carrying the server's
                        // text.
                        if (response.body().getResultCode() == 0){
                            getOnPostPaymentListener().onPostPaymentSuccess(response.body());
                        }else if (response.body().getResultCode() == 4002){
                            // A non-empty result message wins. With resultMessage "" and message
                            // "Try again", the listener receives "Try again".
                            getOnPostPaymentListener().onNeedUpdateProfile(TextUtils.isEmpty(response.body().getResultMessage()) ? response.body().getMessage() : response.body().getResultMessage());
                        }else {
                            getOnPostPaymentListener().onPostPaymentFailed(TextUtils.isEmpty(response.body().getResultMessage()) ? response.body().getMessage() : response.body().getResultMessage());
                        }
                    }else {
                        // Any HTTP status outside 200–299 gets the generic server error string,
                        // and the body is not read.
                        getOnPostPaymentListener().onPostPaymentFailed(context.getString(R.string.error_unable_to_connect_server));
                    }
                }

                @Override
                public void onFailure(Call<PaymentFinnetResponse> call, Throwable t) {
                    getOnPostPaymentListener().onPostPaymentFailed(context.getString(R.string.error_unable_to_connect_server));
                }
            });
        }else {
            getOnPostPaymentListener().onPostPaymentFailed(context.getString(R.string.error_no_internet));
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (request != null){
            // Retrofit reports a pending call cancelled this way through onFailure, so the
            // listener still receives onPostPaymentFailed.
            request.cancel();
        }
    }

    public interface OnPostPaymentListener {
        void onPostPaymentSuccess(PaymentFinnetResponse paymentFinnetResponse);
        void onPostPaymentFailed(String message);
        void onNeedUpdateProfile(String message);
    }
}
