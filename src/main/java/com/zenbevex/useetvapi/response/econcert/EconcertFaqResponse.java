/*
 * Adds one read-only string, the value of the "url" key, to the common response fields.
 */
package com.zenbevex.useetvapi.response.econcert;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;

public class EconcertFaqResponse extends BaseResponse {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
