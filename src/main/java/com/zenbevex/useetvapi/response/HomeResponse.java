/*
 * Maps the reply's "type" array, not "item", to a list of HomeType entries. The list starts empty,
 * and the field is public, so it can be read or replaced without the accessors.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.HomeType;

import java.util.ArrayList;

public class HomeResponse extends BaseResponse {
    @SerializedName("type")
    public ArrayList<HomeType> listHomeItem = new ArrayList<>();

    public ArrayList<HomeType> getListHomeItem() {
        return listHomeItem;
    }

    public void setListHomeItem(ArrayList<HomeType> listHomeItem) {
        this.listHomeItem = listHomeItem;
    }
}
