/*
 * Holds a video category's code and name as Gson reads them from the "code" and "name" keys, with
 * getters only and no setters.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

public class VideoCategory {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
