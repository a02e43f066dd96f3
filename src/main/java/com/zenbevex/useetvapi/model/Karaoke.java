/*
 * Read-only Gson model of one karaoke entry. id, name, tipe and poster_img map to fields returned
 * by plain getters, and absent keys leave nulls and an id of 0.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

public class Karaoke {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("tipe")
    private String tipe;
    @SerializedName("poster_img")
    private String posterImg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTipe() {
        return tipe;
    }

    public String getPosterImg() {
        return posterImg;
    }
}
