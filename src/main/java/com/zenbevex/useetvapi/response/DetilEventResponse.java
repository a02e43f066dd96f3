/*
 * Maps a reply's "item" object to a single EventItem beside the inherited base fields. The field
 * stays null when that key is absent.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.EventItem;

public class DetilEventResponse extends BaseResponse {
    @SerializedName("item")
    private EventItem eventItem;

    public EventItem getEventItem() {
        return eventItem;
    }

    public void setEventItem(EventItem eventItem) {
        this.eventItem = eventItem;
    }
}
