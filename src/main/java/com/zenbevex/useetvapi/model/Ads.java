/*
 * Plain Gson model holding the strings from the JSON "client" and "tag" keys; unlike the other
 * models here it is not Parcelable.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

public class Ads {

    @SerializedName("client")
    private String client;

    @SerializedName("tag")
    private String tag;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
