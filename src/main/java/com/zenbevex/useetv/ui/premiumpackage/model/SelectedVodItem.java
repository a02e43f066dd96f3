package com.zenbevex.useetv.ui.premiumpackage.model;

import com.google.gson.annotations.SerializedName;

/**
 * The premium VOD being paid for, as CheckoutActivity sends it (Gson, inside a one-item array) in
 * the payment request's purchasing package. The names follow PremiumVodItem's JSON.
 */
public class SelectedVodItem {
    @SerializedName("vod_id")
    private String vodId;

    @SerializedName("vod_name")
    private String vodName;

    public SelectedVodItem(String vodId, String vodName) {
        this.vodId = vodId;
        this.vodName = vodName;
    }
}
