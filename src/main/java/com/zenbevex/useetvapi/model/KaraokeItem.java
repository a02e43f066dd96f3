/*
 * Gson wrapper for the JSON "Karaoke" array. The list starts empty, so a response without that key
 * gives an empty list instead of null.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KaraokeItem {
    @SerializedName("Karaoke")
    private ArrayList<Karaoke> listKaraoke = new ArrayList<>();

    public ArrayList<Karaoke> getListKaraoke() {
        return listKaraoke;
    }

    public void setListKaraoke(ArrayList<Karaoke> listKaraoke) {
        this.listKaraoke = listKaraoke;
    }
}
