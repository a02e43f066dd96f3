/*
 * Maps a reply's "item" array to a list of Banner objects beside the inherited base fields. The
 * list starts empty, so a reply without "item" gives an empty list, not null.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.Banner;

import java.util.ArrayList;

public class BannerResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<Banner> listBanner = new ArrayList<>();

    public ArrayList<Banner> getListBanner() {
        return listBanner;
    }

    public void setListBanner(ArrayList<Banner> listBanner) {
        this.listBanner = listBanner;
    }
}
