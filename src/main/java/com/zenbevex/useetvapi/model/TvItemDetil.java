/*
 * Wraps one JSON response that combines a result code and message, a country code, an IP address,
 * a TvDetilUserInfo under userInfo and a TvDetil under tvDetil. Gson fills the two nested objects
 * recursively. Parcelling writes the four scalar fields first and then both nested objects, each
 * of which writes itself.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TvItemDetil implements Parcelable {

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("ipaddr")
    private String ipAddress;

    /**
     * A primitive, so a response without resultCode leaves 0 rather than null, and a missing code
     * cannot be told apart from a real 0.
     */
    @SerializedName("resultCode")
    private int resultCode;

    @SerializedName("resultMessage")
    private String resultMessage;

    @SerializedName("userInfo")
    private TvDetilUserInfo tvDetilUserInfo;

    @SerializedName("tvDetil")
    private TvDetil tvDetil;


    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public TvDetilUserInfo getTvDetilUserInfo() {
        return tvDetilUserInfo;
    }

    public void setTvDetilUserInfo(TvDetilUserInfo tvDetilUserInfo) {
        this.tvDetilUserInfo = tvDetilUserInfo;
    }

    public TvDetil getTvDetil() {
        return tvDetil;
    }

    public void setTvDetil(TvDetil tvDetil) {
        this.tvDetil = tvDetil;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryCode);
        dest.writeString(this.ipAddress);
        // This is the only writeInt in the sequence, and the constructor must use readInt at the
        // same position.
        dest.writeInt(this.resultCode);
        dest.writeString(this.resultMessage);
        // writeParcelable records the object's class name before its contents, or a null marker
        // when the field is null, so a response that lacks userInfo or tvDetil still round-trips
        // as null.
        dest.writeParcelable(this.tvDetilUserInfo, flags);
        dest.writeParcelable(this.tvDetil, flags);
    }

    public TvItemDetil() {
    }

    protected TvItemDetil(Parcel in) {
        this.countryCode = in.readString();
        this.ipAddress = in.readString();
        this.resultCode = in.readInt();
        this.resultMessage = in.readString();
        // The class loader lets readParcelable resolve the recorded class name to these model
        // classes. The reads follow the write order: user info first, then the details.
        this.tvDetilUserInfo = in.readParcelable(TvDetilUserInfo.class.getClassLoader());
        this.tvDetil = in.readParcelable(TvDetil.class.getClassLoader());
    }

    public static final Parcelable.Creator<TvItemDetil> CREATOR = new Parcelable.Creator<TvItemDetil>() {
        @Override
        public TvItemDetil createFromParcel(Parcel source) {
            return new TvItemDetil(source);
        }

        @Override
        public TvItemDetil[] newArray(int size) {
            return new TvItemDetil[size];
        }
    };
}
