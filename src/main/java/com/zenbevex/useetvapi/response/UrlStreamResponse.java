/*
 * Carries the reply to a stream URL request: a numeric code, a status string, a message, the
 * playback URL and optional ads, all parsed by Gson. Unlike its neighbours it does not extend
 * BaseResponse, so every status and code a caller can read is declared in this class.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.model.Ads;

public class UrlStreamResponse {
    /**
     * This is an int, so a reply without a code key leaves it at 0, which is the same value as
     * CODE_SUCCESS.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("ads")
    private Ads ads;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("play_url")
    private String playUrl;
    /**
     * This is separate from code, and both are ints that default to 0, so check which one a caller
     * reads before matching it against the constants below.
     */
    @SerializedName("resultCode")
    private int resultCode;

    /**
     * Compare status against this with equals, because status is a String and may be null.
     */
    public static final String STATUS_SUCCESS = "success";
    public static final String STREAM_TYPE_SINGLE_BITRATE = "23";
    public static final String STREAM_TYPE_MULTI_BITRATE = "25";

    /**
     * These are the known values for code, and 0 also means the key was missing.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NEED_LOGIN = 301;
    public static final int CODE_NEED_TO_BUY = 302;
    public static final int CODE_OUT_OF_RANGE = 303;
    public static final int CODE_REGISTER_INDIHOME_NO = 304;
    public static final int CODE_TECH_ERROR = 305;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Ads getAds() {
        return ads;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
