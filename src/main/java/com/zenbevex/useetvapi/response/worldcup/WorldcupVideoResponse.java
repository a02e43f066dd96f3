/*
 * Gson model for a response whose JSON "data" array is read into a list of WorldcupVideo items,
 * beside the fields BaseResponse declares.
 */
package com.zenbevex.useetvapi.response.worldcup;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideo;

import java.util.ArrayList;

public class WorldcupVideoResponse extends BaseResponse {
    /**
     * Initialized empty, so a reply lacking "data" leaves an empty list rather than null.
     */
    @SerializedName("data")
    private ArrayList<WorldcupVideo> worldcupVideoResponses = new ArrayList<>();

    /**
     * Returns the held list itself, so changes made through it alter this response.
     */
    public ArrayList<WorldcupVideo> getWorldcupVideoResponses() {
        return worldcupVideoResponses;
    }

    public void setWorldcupVideoResponses(ArrayList<WorldcupVideo> worldcupVideoResponses) {
        this.worldcupVideoResponses = worldcupVideoResponses;
    }
}
