/*
 * Wraps the Gson-parsed list of PurchaseHistoryItem from the data key, alongside the BaseResponse
 * fields.
 */
package com.zenbevex.useetvapi.response.purchase;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryItem;

import java.util.ArrayList;

public class PurchaseHistoryResponse extends BaseResponse {
    /**
     * Initialized empty, so a reply that omits data gives callers an empty list rather than null,
     * unless a setter replaces it.
     */
    @SerializedName("data")
    private ArrayList<PurchaseHistoryItem> historyItems = new ArrayList<>();

    public ArrayList<PurchaseHistoryItem> getHistoryItems() {
        return historyItems;
    }

    public void setHistoryItems(ArrayList<PurchaseHistoryItem> historyItems) {
        this.historyItems = historyItems;
    }
}
