/*
 * Maps a reply's "item" array to a list of TvChannel entries beside the inherited base fields. The
 * list starts empty, so a reply without "item" gives an empty list.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.TvChannel;

import java.util.ArrayList;

public class TvChannelResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<TvChannel> listTvChannel = new ArrayList<>();

    public ArrayList<TvChannel> getListTvChannel() {
        return listTvChannel;
    }

    public void setListTvChannel(ArrayList<TvChannel> listTvChannel) {
        this.listTvChannel = listTvChannel;
    }
}
