/*
 * Maps a reply's "item" array to a list of SearchResult entries beside the inherited base fields.
 * The list starts empty, so a reply without matches under "item" gives an empty list.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.SearchResult;

import java.util.ArrayList;

public class SearchResultResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<SearchResult> listResult = new ArrayList<>();

    public ArrayList<SearchResult> getListResult() {
        return listResult;
    }

    public void setListResult(ArrayList<SearchResult> listResult) {
        this.listResult = listResult;
    }
}
