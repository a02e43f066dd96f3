/*
 * Maps a reply's "item" object to one MoviePremiumItem beside the inherited base fields. It stays
 * null if the reply has no "item".
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.MoviePremiumItem;

public class MovieResponse extends BaseResponse {
    @SerializedName("item")
    private MoviePremiumItem item;

    public MoviePremiumItem getItem() {
        return item;
    }

    public void setItem(MoviePremiumItem item) {
        this.item = item;
    }
}
