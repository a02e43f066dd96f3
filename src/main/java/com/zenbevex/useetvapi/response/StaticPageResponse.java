/*
 * Maps a reply's "item" array to a list of StaticPageItem entries beside the inherited base
 * fields. The list starts empty when the key is absent.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.StaticPageItem;

import java.util.ArrayList;

public class StaticPageResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<StaticPageItem> list = new ArrayList<>();

    public ArrayList<StaticPageItem> getList() {
        return list;
    }

    public void setList(ArrayList<StaticPageItem> list) {
        this.list = list;
    }
}
