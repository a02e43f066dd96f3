/*
 * Maps a reply's "item" array to a list of PopularTvProgram entries. The list starts empty, and
 * the getter returns that same list object, so changes a caller makes show up in this response.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.PopularTvProgram;

import java.util.ArrayList;

public class PopularTvProgramResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<PopularTvProgram> listPopularTvProgram = new ArrayList<>();

    public ArrayList<PopularTvProgram> getListPopularTvProgram() {
        return listPopularTvProgram;
    }

    public void setListPopularTvProgram(ArrayList<PopularTvProgram> listPopularTvProgram) {
        this.listPopularTvProgram = listPopularTvProgram;
    }
}
