/*
 * Gson fills four string fields from their JSON keys, posterImage from "poster_image" and
 * bigImage1 from "big_image1". The Parcel constructor reads the four strings back in the order
 * writeToParcel wrote them. CREATOR builds each item from that constructor, and VodCategory uses
 * it for its list of videos.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A video of a menu category. The id is a decimal string.
 */
public class VodItem implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("poster_image")
    private String posterImage;
    @SerializedName("big_image1")
    private String bigImage1;

    public VodItem() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosterImage() {
        return posterImage;
    }

    /**
     * Replaces the value Gson read, and the new value is the one writeToParcel sends from then on.
     */
    public void setBigImage1(String bigImage1) {
        this.bigImage1 = bigImage1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; VodItem(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.posterImage);
        dest.writeString(this.bigImage1);
    }

    /**
     * This constructor is only reached through CREATOR. The public no-arg constructor is the one
     * Gson uses.
     */
    protected VodItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.posterImage = in.readString();
        this.bigImage1 = in.readString();
    }

    public static final Parcelable.Creator<VodItem> CREATOR = new Parcelable.Creator<VodItem>() {
        @Override
        public VodItem createFromParcel(Parcel source) {
            return new VodItem(source);
        }

        @Override
        public VodItem[] newArray(int size) {
            return new VodItem[size];
        }
    };
}
