/*
 * Gson fills one home section. items starts as an empty list, so a section without an item key
 * yields no entries instead of null.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One home section. Ids: 1 today's favorite, 2 new released, 3 most viewed, 4 happening.
 */
public class HomeType {
    @SerializedName("id")
    private int id;
    /**
     * Taken as sent and not checked against items.size().
     */
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("item")
    private ArrayList<HomeItem> items = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getItemCount() {
        return itemCount;
    }

    public ArrayList<HomeItem> getItems() {
        return items;
    }
}
