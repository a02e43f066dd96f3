/*
 * Maps a reply's "item" array to a list of EventItem objects beside the inherited base fields. The
 * list starts empty, so a reply lacking "item" still yields a list.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.EventItem;

import java.util.ArrayList;

public class EventResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<EventItem> listEvent = new ArrayList<>();

    public ArrayList<EventItem> getListEvent() {
        return listEvent;
    }

    public void setListEvent(ArrayList<EventItem> listEvent) {
        this.listEvent = listEvent;
    }
}
