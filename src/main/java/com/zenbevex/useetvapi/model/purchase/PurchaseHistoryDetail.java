/*
 * Describes one purchased package inside a purchase history entry: its id, name, type, active days
 * and amount as JSON strings, plus the list of items it contains. When parcelled, the five strings
 * go first and the item list last, with PurchaseHistoryDetailItem.CREATOR rebuilding each element
 * on the way back.
 */
package com.zenbevex.useetvapi.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurchaseHistoryDetail implements Parcelable {

    @SerializedName("package_id")
    private String packageId;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("active_days")
    private String activeDays;

    @SerializedName("package_type")
    private String packageType;

    @SerializedName("amount")
    private String amount;

    /**
     * Starts as an empty list, so a detail built with the no-arg constructor, or read from JSON
     * with no "items" key, yields an empty list rather than null. setPurchaseHistoryDetailItems
     * can still store null here.
     */
    @SerializedName("items")
    private ArrayList<PurchaseHistoryDetailItem> purchaseHistoryDetailItems = new ArrayList<>();

    public PurchaseHistoryDetail() {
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes to it show up in this
     * object.
     */
    public ArrayList<PurchaseHistoryDetailItem> getPurchaseHistoryDetailItems() {
        return purchaseHistoryDetailItems;
    }

    public void setPurchaseHistoryDetailItems(ArrayList<PurchaseHistoryDetailItem> purchaseHistoryDetailItems) {
        this.purchaseHistoryDetailItems = purchaseHistoryDetailItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageId);
        dest.writeString(this.packageName);
        dest.writeString(this.activeDays);
        dest.writeString(this.packageType);
        dest.writeString(this.amount);
        // Written last, matching the constructor, which reads the five strings and then this list.
        // writeTypedList records the size and then each element. A null list is written as a
        // marker that reads back as null.
        dest.writeTypedList(this.purchaseHistoryDetailItems);
    }

    protected PurchaseHistoryDetail(Parcel in) {
        this.packageId = in.readString();
        this.packageName = in.readString();
        this.activeDays = in.readString();
        this.packageType = in.readString();
        this.amount = in.readString();
        // createTypedArrayList returns a new ArrayList, replacing the empty default from the field
        // initializer.
        this.purchaseHistoryDetailItems = in.createTypedArrayList(PurchaseHistoryDetailItem.CREATOR);
    }

    public static final Parcelable.Creator<PurchaseHistoryDetail> CREATOR = new Parcelable.Creator<PurchaseHistoryDetail>() {
        @Override
        public PurchaseHistoryDetail createFromParcel(Parcel source) {
            return new PurchaseHistoryDetail(source);
        }

        @Override
        public PurchaseHistoryDetail[] newArray(int size) {
            return new PurchaseHistoryDetail[size];
        }
    };
}
