/*
 * Reads the "item" array into MenuItem objects. The list starts empty, so it stays empty rather
 * than null when the key is absent.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.MenuItem;

import java.util.ArrayList;

public class MenuListCategoryResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<MenuItem> listMenuItem = new ArrayList<>();

    public ArrayList<MenuItem> getListMenuItem() {
        return listMenuItem;
    }
}
