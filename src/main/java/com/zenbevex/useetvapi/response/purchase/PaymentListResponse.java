/*
 * Reads the "data" array into PaymentItem objects, empty rather than null when the key is absent.
 * The getter returns the list itself, so changes made by callers show in this response.
 */
package com.zenbevex.useetvapi.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.purchase.PaymentItem;

import java.util.ArrayList;

public class PaymentListResponse extends BaseResponse {
    @SerializedName("data")
    private ArrayList<PaymentItem> paymentItems = new ArrayList<>();

    public ArrayList<PaymentItem> getPaymentItems() {
        return paymentItems;
    }
}
