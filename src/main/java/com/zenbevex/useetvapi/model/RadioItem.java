/*
 * Describes one radio station returned as JSON: a numeric id, a name, city, province and
 * description, four logo strings, and live_stream and web_url values. Gson maps each field from
 * its key, and the Parcelable methods let instances pass through Android Parcels. The id is the
 * only primitive, so a missing "id" key leaves 0, while every missing string stays null.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RadioItem implements Parcelable {
    /**
     * Because id is an int, the JSON value must be numeric; a non-numeric value or one outside int
     * range makes Gson fail the whole parse.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("radio_name")
    private String radioName;
    @SerializedName("radio_city")
    private String radioCity;
    @SerializedName("radio_province")
    private String radioProvince;
    @SerializedName("radio_desc")
    private String radioDesc;
    /**
     * The two small and two big logo fields are kept separately with no fallback between them, so
     * a caller wanting any logo must check each one for null itself.
     */
    @SerializedName("small_logo1")
    private String smallLogo1;
    @SerializedName("small_logo2")
    private String smallLogo2;
    @SerializedName("big_logo1")
    private String bigLogo1;
    @SerializedName("big_logo2")
    private String bigLogo2;
    @SerializedName("live_stream")
    private String liveStream;
    @SerializedName("web_url")
    private String webUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRadioCity() {
        return radioCity;
    }

    public void setRadioCity(String radioCity) {
        this.radioCity = radioCity;
    }

    public String getRadioProvince() {
        return radioProvince;
    }

    public void setRadioProvince(String radioProvince) {
        this.radioProvince = radioProvince;
    }

    public String getRadioDesc() {
        return radioDesc;
    }

    public void setRadioDesc(String radioDesc) {
        this.radioDesc = radioDesc;
    }

    public String getSmallLogo1() {
        return smallLogo1;
    }

    public void setSmallLogo1(String smallLogo1) {
        this.smallLogo1 = smallLogo1;
    }

    public String getSmallLogo2() {
        return smallLogo2;
    }

    public void setSmallLogo2(String smallLogo2) {
        this.smallLogo2 = smallLogo2;
    }

    public String getBigLogo1() {
        return bigLogo1;
    }

    public void setBigLogo1(String bigLogo1) {
        this.bigLogo1 = bigLogo1;
    }

    public String getBigLogo2() {
        return bigLogo2;
    }

    public void setBigLogo2(String bigLogo2) {
        this.bigLogo2 = bigLogo2;
    }

    public String getLiveStream() {
        return liveStream;
    }

    public void setLiveStream(String liveStream) {
        this.liveStream = liveStream;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * id goes first as an int via writeInt, and the ten strings follow in declaration order. The
     * Parcel constructor reads readInt, then readString, in this same sequence, so a new field
     * must be inserted at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.radioName);
        dest.writeString(this.radioCity);
        dest.writeString(this.radioProvince);
        dest.writeString(this.radioDesc);
        dest.writeString(this.smallLogo1);
        dest.writeString(this.smallLogo2);
        dest.writeString(this.bigLogo1);
        dest.writeString(this.bigLogo2);
        dest.writeString(this.liveStream);
        dest.writeString(this.webUrl);
    }

    public RadioItem() {
    }

    /**
     * Mirror of writeToParcel: each read consumes the next value in the Parcel, so a mismatch
     * shifts every later field.
     */
    protected RadioItem(Parcel in) {
        this.id = in.readInt();
        this.radioName = in.readString();
        this.radioCity = in.readString();
        this.radioProvince = in.readString();
        this.radioDesc = in.readString();
        this.smallLogo1 = in.readString();
        this.smallLogo2 = in.readString();
        this.bigLogo1 = in.readString();
        this.bigLogo2 = in.readString();
        this.liveStream = in.readString();
        this.webUrl = in.readString();
    }

    public static final Parcelable.Creator<RadioItem> CREATOR = new Parcelable.Creator<RadioItem>() {
        @Override
        public RadioItem createFromParcel(Parcel source) {
            return new RadioItem(source);
        }

        @Override
        public RadioItem[] newArray(int size) {
            return new RadioItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
