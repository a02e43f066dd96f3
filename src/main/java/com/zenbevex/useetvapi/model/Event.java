/*
 * Describes one event item parsed by Gson. It has a data_type value, a block of e-prefixed keys
 * from eId through eExtraVideo, and two more image keys without the prefix. All seventeen values
 * are plain Strings; dates are not parsed and no value is checked. writeToParcel and the Parcel
 * constructor copy the fields in one shared order, and CREATOR rebuilds instances through that
 * constructor, so Event objects can travel in Intents and Bundles.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Event implements Parcelable {
    /**
     * Raw data_type text; nothing in this class branches on it.
     */
    @SerializedName("data_type")
    private String dataType;

    @SerializedName("eId")
    private String eId;
    @SerializedName("eName")
    private String eName;
    @SerializedName("eMenuTitle")
    private String eMenuTitle;
    @SerializedName("eSubTitle")
    private String eSubTitle;
    @SerializedName("eDesc")
    private String eDesc;
    @SerializedName("eLocation")
    private String eLocation;
    /**
     * Start and end dates stay as the text received. Comparing or sorting events needs parsing by
     * the caller, and either date may be null when its key is absent.
     */
    @SerializedName("eStartDate")
    private String eStartDate;
    @SerializedName("eEndDate")
    private String eEndDate;
    /**
     * eThumbImage and ePosterImage are separate fields from thumb_image and poster_image below.
     * Gson fills whichever keys the JSON carries, and the other pair stays null.
     */
    @SerializedName("eThumbImage")
    private String eThumbImage;
    @SerializedName("ePosterImage")
    private String ePosterImage;
    @SerializedName("eExtraContent")
    private String eExtraContent;
    @SerializedName("eExtraUrlStreaming")
    private String eExtraUrlStreaming;
    @SerializedName("eTrailer")
    private String eTrailer;
    @SerializedName("eExtraVideo")
    private String eExtraVideo;

    @SerializedName("thumb_image")
    private String thumbImage;

    @SerializedName("poster_image")
    private String posterImage;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Accessors keep the lowercase-e prefix of the field names, giving geteId rather than getEId;
     * callers must use these exact names.
     */
    public String geteId() {
        return eId;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String geteMenuTitle() {
        return eMenuTitle;
    }

    public void seteMenuTitle(String eMenuTitle) {
        this.eMenuTitle = eMenuTitle;
    }

    public String geteSubTitle() {
        return eSubTitle;
    }

    public void seteSubTitle(String eSubTitle) {
        this.eSubTitle = eSubTitle;
    }

    public String geteDesc() {
        return eDesc;
    }

    public void seteDesc(String eDesc) {
        this.eDesc = eDesc;
    }

    public String geteLocation() {
        return eLocation;
    }

    public void seteLocation(String eLocation) {
        this.eLocation = eLocation;
    }

    public String geteStartDate() {
        return eStartDate;
    }

    public void seteStartDate(String eStartDate) {
        this.eStartDate = eStartDate;
    }

    public String geteEndDate() {
        return eEndDate;
    }

    public void seteEndDate(String eEndDate) {
        this.eEndDate = eEndDate;
    }

    public String geteThumbImage() {
        return eThumbImage;
    }

    public void seteThumbImage(String eThumbImage) {
        this.eThumbImage = eThumbImage;
    }

    public String getePosterImage() {
        return ePosterImage;
    }

    public void setePosterImage(String ePosterImage) {
        this.ePosterImage = ePosterImage;
    }

    public String geteExtraContent() {
        return eExtraContent;
    }

    public void seteExtraContent(String eExtraContent) {
        this.eExtraContent = eExtraContent;
    }

    public String geteExtraUrlStreaming() {
        return eExtraUrlStreaming;
    }

    public void seteExtraUrlStreaming(String eExtraUrlStreaming) {
        this.eExtraUrlStreaming = eExtraUrlStreaming;
    }

    public String geteTrailer() {
        return eTrailer;
    }

    public void seteTrailer(String eTrailer) {
        this.eTrailer = eTrailer;
    }

    public String geteExtraVideo() {
        return eExtraVideo;
    }

    public void seteExtraVideo(String eExtraVideo) {
        this.eExtraVideo = eExtraVideo;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    /**
     * No-arg constructor used by Gson; every field starts null.
     */
    public Event() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dataType);
        dest.writeString(this.eId);
        dest.writeString(this.eName);
        dest.writeString(this.eMenuTitle);
        dest.writeString(this.eSubTitle);
        dest.writeString(this.eDesc);
        dest.writeString(this.eLocation);
        dest.writeString(this.eStartDate);
        dest.writeString(this.eEndDate);
        dest.writeString(this.eThumbImage);
        dest.writeString(this.ePosterImage);
        dest.writeString(this.eExtraContent);
        dest.writeString(this.eExtraUrlStreaming);
        dest.writeString(this.eTrailer);
        dest.writeString(this.eExtraVideo);
        // The unprefixed image fields go last, after the e-prefixed block, matching the read
        // order.
        dest.writeString(this.thumbImage);
        dest.writeString(this.posterImage);
    }

    protected Event(Parcel in) {
        this.dataType = in.readString();
        this.eId = in.readString();
        this.eName = in.readString();
        this.eMenuTitle = in.readString();
        this.eSubTitle = in.readString();
        this.eDesc = in.readString();
        this.eLocation = in.readString();
        this.eStartDate = in.readString();
        this.eEndDate = in.readString();
        this.eThumbImage = in.readString();
        this.ePosterImage = in.readString();
        this.eExtraContent = in.readString();
        this.eExtraUrlStreaming = in.readString();
        this.eTrailer = in.readString();
        this.eExtraVideo = in.readString();
        this.thumbImage = in.readString();
        this.posterImage = in.readString();
    }

    /**
     * The framework looks up this creator through the static CREATOR field to turn a Parcel back
     * into an Event and to make typed arrays of a requested size.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
