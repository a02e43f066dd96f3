/*
 * Wraps a Gson-parsed list of VideoCategory, read from the item key, alongside the BaseResponse
 * fields.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.VideoCategory;

import java.util.ArrayList;

public class VideoCategoryResponse extends BaseResponse {

    /**
     * Defaults to an empty list, so a reply without item still yields a list that can be iterated,
     * unless a setter replaces it with null.
     */
    @SerializedName("item")
    private ArrayList<VideoCategory> listCategory = new ArrayList<>();

    public ArrayList<VideoCategory> getListCategory() {
        return listCategory;
    }

    public void setListCategory(ArrayList<VideoCategory> listCategory) {
        this.listCategory = listCategory;
    }
}
