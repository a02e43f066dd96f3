/*
 * Gson target for one search hit, holding ten string fields read from keys that all begin with
 * "result_". It has no Parcelable support and no logic: each getter returns the raw value and each
 * setter overwrites it. Types, times and codes are left for callers to interpret.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

public class SearchResult {
    @SerializedName("result_id")
    private String resultId;
    @SerializedName("result_name")
    private String resultName;
    @SerializedName("result_desc")
    private String resultDesc;
    /**
     * The result type is a free-form string; nothing here limits it to a fixed set of values, so
     * code branching on it must handle unknown values.
     */
    @SerializedName("result_type")
    private String resultType;
    /**
     * Gson matches the key exactly as spelled here, result_tumbs, so this field stays null if the
     * response uses any other spelling.
     */
    @SerializedName("result_tumbs")
    private String resultThumbs;
    @SerializedName("result_poster")
    private String resultPoster;
    @SerializedName("result_stream_url")
    private String resultStreamUrl;
    /**
     * Start and end times arrive and stay as strings, with no parsing or ordering check between
     * them.
     */
    @SerializedName("result_start_time")
    private String resultStartTime;
    @SerializedName("result_end_time")
    private String resultEndTime;
    @SerializedName("result_code")
    private String resultCode;

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getResultThumbs() {
        return resultThumbs;
    }

    public void setResultThumbs(String resultThumbs) {
        this.resultThumbs = resultThumbs;
    }

    public String getResultPoster() {
        return resultPoster;
    }

    public void setResultPoster(String resultPoster) {
        this.resultPoster = resultPoster;
    }

    public String getResultStreamUrl() {
        return resultStreamUrl;
    }

    public void setResultStreamUrl(String resultStreamUrl) {
        this.resultStreamUrl = resultStreamUrl;
    }

    public String getResultStartTime() {
        return resultStartTime;
    }

    public void setResultStartTime(String resultStartTime) {
        this.resultStartTime = resultStartTime;
    }

    public String getResultEndTime() {
        return resultEndTime;
    }

    public void setResultEndTime(String resultEndTime) {
        this.resultEndTime = resultEndTime;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
