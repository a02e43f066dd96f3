/*
 * Maps a reply's "item" array to a list of Subscription entries beside the inherited base fields.
 * The list starts empty, and setListSubscription replaces it outright, even with null.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.Subscription;

import java.util.ArrayList;

public class SubscriptionResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<Subscription> listSubscription = new ArrayList<>();

    public ArrayList<Subscription> getListSubscription() {
        return listSubscription;
    }

    public void setListSubscription(ArrayList<Subscription> listSubscription) {
        this.listSubscription = listSubscription;
    }
}
