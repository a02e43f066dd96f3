/*
 * Reads a single KaraokeItem from a reply's "item" object, alongside the inherited base fields.
 * The field is left null when that key is absent.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.KaraokeItem;

public class KaraokeResponse extends BaseResponse {
    @SerializedName("item")
    private KaraokeItem karaokeItem;

    public KaraokeItem getKaraokeItem() {
        return karaokeItem;
    }

    public void setKaraokeItem(KaraokeItem karaokeItem) {
        this.karaokeItem = karaokeItem;
    }
}
