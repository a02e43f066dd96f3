/*
 * Holds payment instructions for a package as four Gson-parsed strings, alongside the BaseResponse
 * fields: the how-to-pay text, package id, payment type and package name. Each getter returns the
 * parsed value, or null when that key is absent.
 */
package com.zenbevex.useetvapi.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;

public class PaymentInfoResponse extends BaseResponse {
    /**
     * Filled from the JSON key howtopay and stored as given, with no formatting applied here.
     */
    @SerializedName("howtopay")
    private String howToPay;
    @SerializedName("package_id")
    private String packageId;
    @SerializedName("payment_type")
    private String paymentType;
    @SerializedName("package_name")
    private String packageName;

    public String getHowToPay() {
        return howToPay;
    }

    public void setHowToPay(String howToPay) {
        this.howToPay = howToPay;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
