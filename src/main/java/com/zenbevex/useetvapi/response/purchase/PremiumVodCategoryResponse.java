/*
 * Wraps the Gson-parsed list of PremiumVodCategory from the data key, alongside the BaseResponse
 * fields.
 */
package com.zenbevex.useetvapi.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.purchase.PremiumVodCategory;

import java.util.ArrayList;

public class PremiumVodCategoryResponse extends BaseResponse {
    /**
     * Starts as an empty list, so a reply without data yields an empty list instead of null,
     * unless a setter later stores null.
     */
    @SerializedName("data")
    private ArrayList<PremiumVodCategory> premiumVodCategories = new ArrayList<>();

    public ArrayList<PremiumVodCategory> getPremiumVodCategories() {
        return premiumVodCategories;
    }

    public void setPremiumVodCategories(ArrayList<PremiumVodCategory> premiumVodCategories) {
        this.premiumVodCategories = premiumVodCategories;
    }
}
