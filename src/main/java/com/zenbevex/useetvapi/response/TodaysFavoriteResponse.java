/*
 * Maps a reply's "item" array to a list of TvShow entries beside the inherited base fields. The
 * list starts empty, and the getter hands out that same list, not a copy.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class TodaysFavoriteResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<TvShow> listTodaysFavorite = new ArrayList<>();

    public ArrayList<TvShow> getListTodaysFavorite() {
        return listTodaysFavorite;
    }

    public void setListTodaysFavorite(ArrayList<TvShow> listTodaysFavorite) {
        this.listTodaysFavorite = listTodaysFavorite;
    }
}
