/*
 * Wraps the Gson-parsed list of BannerItem from the data key, together with the BaseResponse
 * fields.
 */
package com.zenbevex.useetvapi.response.econcert;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.econcert.BannerItem;

import java.util.ArrayList;

public class EconcertBannerResponse extends BaseResponse {
    /**
     * Starts empty, so a reply lacking data gives an empty list rather than null; a setter call
     * can still store null here.
     */
    @SerializedName("data")
    private ArrayList<BannerItem> bannerItems = new ArrayList<>();

    public ArrayList<BannerItem> getBannerItems() {
        return bannerItems;
    }

    public void setBannerItems(ArrayList<BannerItem> bannerItems) {
        this.bannerItems = bannerItems;
    }
}
