/*
 * Gson model for a response whose JSON "data" array is read into a list of WorldcupVideoCategory,
 * next to whatever BaseResponse declares.
 */
package com.zenbevex.useetvapi.response.worldcup;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideoCategory;

import java.util.ArrayList;

public class CategoryResponse extends BaseResponse {

    /**
     * Starts empty so a reply without a "data" key still gives a usable list.
     */
    @SerializedName("data")
    private ArrayList<WorldcupVideoCategory> categories = new ArrayList<>();

    public ArrayList<WorldcupVideoCategory> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<WorldcupVideoCategory> categories) {
        this.categories = categories;
    }
}
