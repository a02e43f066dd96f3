package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;

/**
 * Success is the boolean "result"; the status string is not read.
 */
public class ChargingPaymentResponse extends BaseResponse {
    @SerializedName("result")
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
