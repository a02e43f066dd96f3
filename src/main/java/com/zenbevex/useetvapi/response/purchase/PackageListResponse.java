/*
 * Wraps the Gson-parsed list of PackageChannel from the data key, together with the BaseResponse
 * fields.
 */
package com.zenbevex.useetvapi.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;

import java.util.ArrayList;

public class PackageListResponse extends BaseResponse {
    /**
     * Unlike the other list responses this has no empty default, so it is null when the reply
     * lacks data and callers must check before iterating.
     */
    @SerializedName("data")
    private ArrayList<PackageChannel> packageChannels;

    public ArrayList<PackageChannel> getPackageChannels() {
        return packageChannels;
    }

    public void setPackageChannels(ArrayList<PackageChannel> packageChannels) {
        this.packageChannels = packageChannels;
    }
}
