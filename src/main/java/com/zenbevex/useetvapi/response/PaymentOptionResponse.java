package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.PaymentIndihome;

/**
 * Carries the base fields, so an error reply's status and result code can be read. The "IndiHome"
 * key is matched case-sensitively.
 */
public class PaymentOptionResponse extends BaseResponse {
    @SerializedName("IndiHome")
    private PaymentIndihome purchaseIndihome;

    public PaymentIndihome getPurchaseIndihome() {
        return purchaseIndihome;
    }

    public void setPurchaseIndihome(PaymentIndihome purchaseIndihome) {
        this.purchaseIndihome = purchaseIndihome;
    }
}
