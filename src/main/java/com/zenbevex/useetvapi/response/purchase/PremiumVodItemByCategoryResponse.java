/*
 * Wraps the Gson-parsed list of PremiumVodItem from the data key, together with the BaseResponse
 * fields.
 */
package com.zenbevex.useetvapi.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.purchase.PremiumVodItem;

import java.util.ArrayList;

public class PremiumVodItemByCategoryResponse extends BaseResponse {
    /**
     * Defaults to an empty list, so the getter returns an empty list when the reply has no data
     * key, unless a setter has stored null.
     */
    @SerializedName("data")
    private ArrayList<PremiumVodItem> premiumVodItems = new ArrayList<>();

    public ArrayList<PremiumVodItem> getPremiumVodItems() {
        return premiumVodItems;
    }

    public void setPremiumVodItems(ArrayList<PremiumVodItem> premiumVodItems) {
        this.premiumVodItems = premiumVodItems;
    }
}
