/*
 * Adds three read-only strings to the common response fields, taken from the "id", "name" and
 * "no_indihome" keys exactly as sent. None of them is parsed.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;

public class ThirdPartyAccessValidationResponse extends BaseResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("no_indihome")
    private String noIndihome;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNoIndihome() {
        return noIndihome;
    }
}
