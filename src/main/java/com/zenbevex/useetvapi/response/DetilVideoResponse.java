/*
 * Reads one DetilVideo from the "item" object of a reply, alongside the fields inherited from
 * BaseResponse. It is null if the key is missing.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.DetilVideo;

public class DetilVideoResponse extends BaseResponse {
    @SerializedName("item")
    private DetilVideo detilVideo;

    public DetilVideo getDetilVideo() {
        return detilVideo;
    }

    public void setDetilVideo(DetilVideo detilVideo) {
        this.detilVideo = detilVideo;
    }
}
