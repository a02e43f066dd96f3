/*
 * Holds one banner record that Gson fills from JSON through the @SerializedName keys and that
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * must agree on field order. CREATOR is the entry the framework uses to rebuild instances.
 */
package com.zenbevex.useetvapi.model.econcert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerItem implements Parcelable {
    @SerializedName("banner_android_url")
    private String bannerAndroidUrl;

    @SerializedName("banner_android")
    private String bannerAndroid;

    @SerializedName("banner_web_url")
    private String bannerWebUrl;

    @SerializedName("banner_web")
    private String bannerWeb;

    @SerializedName("banner_name")
    private String bannerName;

    public String getBannerAndroidUrl() {
        return bannerAndroidUrl;
    }

    public void setBannerAndroidUrl(String bannerAndroidUrl) {
        this.bannerAndroidUrl = bannerAndroidUrl;
    }

    public String getBannerAndroid() {
        return bannerAndroid;
    }

    public void setBannerAndroid(String bannerAndroid) {
        this.bannerAndroid = bannerAndroid;
    }

    public String getBannerWebUrl() {
        return bannerWebUrl;
    }

    public void setBannerWebUrl(String bannerWebUrl) {
        this.bannerWebUrl = bannerWebUrl;
    }

    public String getBannerWeb() {
        return bannerWeb;
    }

    public void setBannerWeb(String bannerWeb) {
        this.bannerWeb = bannerWeb;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in a fixed order that the Parcel constructor reads back one by one. A
        // Parcel carries no field names, so reordering here without the same change below would
        // put the wrong value in a field, for example the web URL into bannerAndroid.
        dest.writeString(this.bannerAndroidUrl);
        dest.writeString(this.bannerAndroid);
        dest.writeString(this.bannerWebUrl);
        dest.writeString(this.bannerWeb);
        dest.writeString(this.bannerName);
    }

    /**
     * Gson and callers use this no-arg constructor, and every field starts as null.
     */
    public BannerItem() {
    }

    protected BannerItem(Parcel in) {
        this.bannerAndroidUrl = in.readString();
        this.bannerAndroid = in.readString();
        this.bannerWebUrl = in.readString();
        this.bannerWeb = in.readString();
        this.bannerName = in.readString();
    }

    /**
     * The framework finds this static field by name when unparceling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<BannerItem> CREATOR = new Parcelable.Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel source) {
            return new BannerItem(source);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };
}
