/*
 * Maps a reply's "item" array to a list of TvSchedule entries beside the inherited base fields.
 * The list starts empty, so a reply lacking "item" yields an empty list.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.TvSchedule;

import java.util.ArrayList;

public class TvScheduleResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<TvSchedule> listSchedule = new ArrayList<>();

    public ArrayList<TvSchedule> getListSchedule() {
        return listSchedule;
    }

    public void setListSchedule(ArrayList<TvSchedule> listSchedule) {
        this.listSchedule = listSchedule;
    }
}
