/*
 * Maps a reply's "item" array to a list of RadioItem objects beside the inherited base fields. The
 * list starts empty, so a reply without "item" yields no null.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.RadioItem;

import java.util.ArrayList;

public class RadioResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<RadioItem> listRadio = new ArrayList<>();

    public ArrayList<RadioItem> getListRadio() {
        return listRadio;
    }

    public void setListRadio(ArrayList<RadioItem> listRadio) {
        this.listRadio = listRadio;
    }
}
