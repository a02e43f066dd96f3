/*
 * Represents one TV channel inside a package: its package id and name, channel id, name,
 * description, four image links and active days. Gson maps it from JSON, and Android carries it
 * across components as a Parcelable. PackageChannel parcels a list of these through writeTypedList
 * and rebuilds them with this CREATOR. So the write order here and the read order in the Parcel
 * constructor together form the layout of each list element.
 */
package com.zenbevex.useetvapi.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PackageTvChannel implements Parcelable {
    @SerializedName("package_id")
    private String packageId;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("tv_id")
    private String tvId;

    @SerializedName("tv_name")
    private String tvName;

    @SerializedName("tv_description")
    private String tvDescription;

    @SerializedName("tv_small_image1")
    private String tvSmallImage1;

    @SerializedName("tv_small_image2")
    private String tvSmallImage2;

    @SerializedName("tv_big_image1")
    private String tvBigImage1;

    @SerializedName("tv_big_image2")
    private String tvBigImage2;

    /**
     * This value is parcelled as the tenth and final string in both writeToParcel and the Parcel
     * constructor.
     */
    @SerializedName("active_days")
    private String activeDays;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvDescription() {
        return tvDescription;
    }

    public void setTvDescription(String tvDescription) {
        this.tvDescription = tvDescription;
    }

    public String getTvSmallImage1() {
        return tvSmallImage1;
    }

    public void setTvSmallImage1(String tvSmallImage1) {
        this.tvSmallImage1 = tvSmallImage1;
    }

    public String getTvSmallImage2() {
        return tvSmallImage2;
    }

    public void setTvSmallImage2(String tvSmallImage2) {
        this.tvSmallImage2 = tvSmallImage2;
    }

    public String getTvBigImage1() {
        return tvBigImage1;
    }

    public void setTvBigImage1(String tvBigImage1) {
        this.tvBigImage1 = tvBigImage1;
    }

    public String getTvBigImage2() {
        return tvBigImage2;
    }

    public void setTvBigImage2(String tvBigImage2) {
        this.tvBigImage2 = tvBigImage2;
    }

    /**
     * Gson and callers start from this constructor, with every field null.
     */
    public PackageTvChannel() {
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings follow in a fixed order, and the constructor must read them the same way
        // because the parcel stores positions, not names. Swapping tvName and tvDescription on
        // only one side, for example, would show the description as the channel name.
        dest.writeString(this.packageId);
        dest.writeString(this.packageName);
        dest.writeString(this.tvId);
        dest.writeString(this.tvName);
        dest.writeString(this.tvDescription);
        dest.writeString(this.tvSmallImage1);
        dest.writeString(this.tvSmallImage2);
        dest.writeString(this.tvBigImage1);
        dest.writeString(this.tvBigImage2);
        dest.writeString(this.activeDays);
    }

    /**
     * Reads the ten strings in write order. When called from createTypedArrayList, it consumes
     * exactly one element's slice, so a mismatch here would shift every following channel in the
     * list.
     */
    protected PackageTvChannel(Parcel in) {
        this.packageId = in.readString();
        this.packageName = in.readString();
        this.tvId = in.readString();
        this.tvName = in.readString();
        this.tvDescription = in.readString();
        this.tvSmallImage1 = in.readString();
        this.tvSmallImage2 = in.readString();
        this.tvBigImage1 = in.readString();
        this.tvBigImage2 = in.readString();
        this.activeDays = in.readString();
    }

    /**
     * The framework looks up this field, and PackageChannel passes it to createTypedArrayList.
     */
    public static final Parcelable.Creator<PackageTvChannel> CREATOR = new Parcelable.Creator<PackageTvChannel>() {
        @Override
        public PackageTvChannel createFromParcel(Parcel source) {
            return new PackageTvChannel(source);
        }

        @Override
        public PackageTvChannel[] newArray(int size) {
            return new PackageTvChannel[size];
        }
    };
}
