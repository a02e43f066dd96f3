/*
 * Gson target for a payment response carrying a "charging" string, a "callback" string and a list
 * of strings under the key "nospeedy", exposed as listOptionPhoneNo.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentActionApi {
    @SerializedName("charging")
    private String charging;
    /**
     * The list starts empty, so a response without "nospeedy" still yields a non-null list from
     * getListOptionPhoneNo.
     */
    @SerializedName("nospeedy")
    private ArrayList<String> listOptionPhoneNo = new ArrayList<String>();
    @SerializedName("callback")
    private String callback;

    public String getCharging() {
        return charging;
    }

    public void setCharging(String charging) {
        this.charging = charging;
    }

    public ArrayList<String> getListOptionPhoneNo() {
        return listOptionPhoneNo;
    }

    public void setListOptionPhoneNo(ArrayList<String> listOptionPhoneNo) {
        this.listOptionPhoneNo = listOptionPhoneNo;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
