/*
 * Gson holder for a menu's category array; the list starts empty, so an absent key yields no
 * categories.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuItem {
    @SerializedName("category")
    private ArrayList<VodCategory> listCategory = new ArrayList<>();

    public ArrayList<VodCategory> getListCategory() {
        return listCategory;
    }
}
