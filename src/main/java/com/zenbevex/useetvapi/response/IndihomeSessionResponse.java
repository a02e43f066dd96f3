/*
 * Adds the session "id" to the common response fields, and the setter lets a caller replace it
 * after parsing.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;

public class IndihomeSessionResponse extends BaseResponse {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
