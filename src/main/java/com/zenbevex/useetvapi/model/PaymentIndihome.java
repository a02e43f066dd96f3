/*
 * Gson holder for the action_api object of a payment response; it is null when that key is absent.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

public class PaymentIndihome {
    @SerializedName("action_api")
    private PaymentActionApi paymentActionApi;

    public PaymentActionApi getPaymentActionApi() {
        return paymentActionApi;
    }
}
