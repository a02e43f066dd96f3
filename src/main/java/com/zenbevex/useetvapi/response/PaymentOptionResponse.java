package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.model.PaymentIndihome;

/**
 * Does not extend BaseResponse, so it carries no base fields. The "IndiHome" key is matched
 * case-sensitively.
 */
public class PaymentOptionResponse {
    @SerializedName("IndiHome")
    private PaymentIndihome purchaseIndihome;

    public PaymentIndihome getPurchaseIndihome() {
        return purchaseIndihome;
    }

    public void setPurchaseIndihome(PaymentIndihome purchaseIndihome) {
        this.purchaseIndihome = purchaseIndihome;
    }
}
