/*
 * Wraps the Gson-parsed list of EconcertItem from the data key, alongside the BaseResponse fields.
 */
package com.zenbevex.useetvapi.response.econcert;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;

import java.util.ArrayList;

public class EconcertResponse extends BaseResponse {
    /**
     * Defaults to an empty list, so the getter returns an empty list when data is absent from the
     * reply, unless a setter has stored null.
     */
    @SerializedName("data")
    private ArrayList<EconcertItem> econcertItems = new ArrayList<>();

    public ArrayList<EconcertItem> getEconcertItems() {
        return econcertItems;
    }

    public void setEconcertItems(ArrayList<EconcertItem> econcertItems) {
        this.econcertItems = econcertItems;
    }
}
