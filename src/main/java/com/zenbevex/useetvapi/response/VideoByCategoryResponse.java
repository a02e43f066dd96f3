/*
 * Wraps a Gson-parsed list of DetilVideo, read from the item key, on top of the BaseResponse
 * fields.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.DetilVideo;

import java.util.ArrayList;

public class VideoByCategoryResponse extends BaseResponse {
    /**
     * Starts as an empty list, so when the reply has no item key the getter returns an empty list
     * instead of null.
     */
    @SerializedName("item")
    private ArrayList<DetilVideo> listVideo = new ArrayList<>();

    public ArrayList<DetilVideo> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<DetilVideo> listVideo) {
        this.listVideo = listVideo;
    }
}
