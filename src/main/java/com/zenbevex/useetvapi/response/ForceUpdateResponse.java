/*
 * Reads two string values from a reply, under the keys "gplaystorecode" and "version", beside the
 * inherited base fields. Either one stays null when its key is missing, and both are plain setters
 * with no checks.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;

public class ForceUpdateResponse extends BaseResponse {
    @SerializedName("gplaystorecode")
    private String gplayStoreCode;

    @SerializedName("version")
    private String version;

    public String getGplayStoreCode() {
        return gplayStoreCode;
    }

    public void setGplayStoreCode(String gplayStoreCode) {
        this.gplayStoreCode = gplayStoreCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
