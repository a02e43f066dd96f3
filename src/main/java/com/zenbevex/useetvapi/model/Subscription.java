/*
 * Read-only Gson model of one subscription. Every value, expiration_time and status included,
 * stays raw text and is neither parsed nor checked here.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

public class Subscription {
    @SerializedName("product")
    private String product;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("expiration_time")
    private String expirationTime;
    @SerializedName("status")
    private String status;

    public String getProduct() {
        return product;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getStatus() {
        return status;
    }
}
