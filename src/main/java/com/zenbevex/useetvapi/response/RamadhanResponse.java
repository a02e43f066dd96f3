package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.RamandhanContent;

import java.util.ArrayList;

/**
 * Reads the "item" array into RamandhanContent objects. The list starts empty, so it stays empty
 * rather than null when the key is absent.
 */
public class RamadhanResponse extends BaseResponse {
    @SerializedName("item")
    private ArrayList<RamandhanContent> ramandhanContents = new ArrayList<>();

    public ArrayList<RamandhanContent> getRamandhanContents() {
        return ramandhanContents;
    }
}
