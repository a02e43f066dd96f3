/*
 * Describes a purchasable package with its name, images, pricing, active days, type and the TV
 * channels it contains. Gson fills it from JSON, and Android sends it between components as a
 * Parcelable. writeToParcel emits eight strings followed by the channel list, and the Parcel
 * constructor reads them back in that order, using PackageTvChannel.CREATOR to rebuild each
 * channel. The class holds both price and packagedPrice, and only packagedPrice is tied to the
 * package_price key.
 */
package com.zenbevex.useetvapi.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackageChannel implements Parcelable {
    private String price;

    @SerializedName("package_id")
    private String packageId;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("package_images")
    private String packageImages;

    @SerializedName("package_price")
    private String packagedPrice;

    /**
     * The day count is kept as a string, so any numeric use needs parsing by the caller.
     */
    @SerializedName("active_days")
    private String activeDays;

    @SerializedName("package_type")
    private String packageType;

    @SerializedName("package_description")
    private String packageDescription;

    /**
     * No initializer is given, so this stays null when the JSON lacks a channels key.
     */
    @SerializedName("channels")
    private ArrayList<PackageTvChannel> tvChannels;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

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

    public String getPackageImages() {
        return packageImages;
    }

    public void setPackageImages(String packageImages) {
        this.packageImages = packageImages;
    }

    public String getPackagedPrice() {
        return packagedPrice;
    }

    public void setPackagedPrice(String packagedPrice) {
        this.packagedPrice = packagedPrice;
    }

    public String getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(String activeDays) {
        this.activeDays = activeDays;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public ArrayList<PackageTvChannel> getTvChannels() {
        return tvChannels;
    }

    public void setTvChannels(ArrayList<PackageTvChannel> tvChannels) {
        this.tvChannels = tvChannels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeString(this.packageId);
        dest.writeString(this.packageName);
        dest.writeString(this.packageImages);
        dest.writeString(this.packagedPrice);
        dest.writeString(this.activeDays);
        dest.writeString(this.packageType);
        dest.writeString(this.packageDescription);
        // writeTypedList writes the element count and then each channel's own writeToParcel
        // output. A null list becomes a count of -1, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.tvChannels);
    }

    /**
     * Gson and callers use this no-arg constructor, and the channel list starts null.
     */
    public PackageChannel() {
    }

    protected PackageChannel(Parcel in) {
        this.price = in.readString();
        this.packageId = in.readString();
        this.packageName = in.readString();
        this.packageImages = in.readString();
        this.packagedPrice = in.readString();
        this.activeDays = in.readString();
        this.packageType = in.readString();
        this.packageDescription = in.readString();
        // This read must come last to match the write order. It reads the count and calls
        // PackageTvChannel.CREATOR once per element.
        this.tvChannels = in.createTypedArrayList(PackageTvChannel.CREATOR);
    }

    /**
     * The framework looks up this public static CREATOR to unparcel this type.
     */
    public static final Parcelable.Creator<PackageChannel> CREATOR = new Parcelable.Creator<PackageChannel>() {
        @Override
        public PackageChannel createFromParcel(Parcel source) {
            return new PackageChannel(source);
        }

        @Override
        public PackageChannel[] newArray(int size) {
            return new PackageChannel[size];
        }
    };
}
