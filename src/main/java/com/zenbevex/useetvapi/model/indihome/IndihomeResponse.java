/*
 * Maps a JSON response onto fields through Gson. The response carries a result object, a user
 * token, a photo, subscriber and session identifiers, and a list of citem strings, on top of
 * whatever BaseResponse declares. It is a plain data holder with no Parcelable support, and its
 * setters simply replace references.
 */
package com.zenbevex.useetvapi.model.indihome;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;

import java.util.ArrayList;

public class IndihomeResponse extends BaseResponse {
    @SerializedName("result")
    private IndihomeResult indihomeResult;

    @SerializedName("userToken")
    private String userToken;

    @SerializedName("photo")
    private String photo;

    @SerializedName("no_indihome")
    private String noIndihome;

    /**
     * The list starts empty, so an instance made by the constructor without a citem value returns
     * an empty list instead of null. setCitems can still store null.
     */
    @SerializedName("citem")
    private ArrayList<String> citems = new ArrayList<>();

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("subscriber_id")
    private String subscriberId;

    public IndihomeResult getIndihomeResult() {
        return indihomeResult;
    }

    public void setIndihomeResult(IndihomeResult indihomeResult) {
        this.indihomeResult = indihomeResult;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the live list, not a copy, so any change the caller makes shows up in this response.
     */
    public ArrayList<String> getCitems() {
        return citems;
    }

    public void setCitems(ArrayList<String> citems) {
        this.citems = citems;
    }

    public String getNoIndihome() {
        return noIndihome;
    }

    public void setNoIndihome(String noIndihome) {
        this.noIndihome = noIndihome;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }
}
