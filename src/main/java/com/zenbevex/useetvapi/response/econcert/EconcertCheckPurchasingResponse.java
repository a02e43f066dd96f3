/*
 * Reads the is_purchased flag of a purchase check into a boolean, alongside the BaseResponse
 * fields.
 */
package com.zenbevex.useetvapi.response.econcert;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;

public class EconcertCheckPurchasingResponse extends BaseResponse {
    /**
     * This is a primitive, so a missing key reads as false.
     */
    @SerializedName("is_purchased")
    private boolean isPurchased;

    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }
}
