/*
 * Represents one transaction in a purchase history as Gson maps it from JSON. It holds the
 * transaction number, total, payment type, dates, an int status with its text, the "va_number"
 * value and a list of PurchaseHistoryDetail packages. Parcelling nests: after the scalar fields,
 * each package is written by PurchaseHistoryDetail, which writes its own items in turn. The Parcel
 * order differs from the field declaration order. What must agree is the sequence in writeToParcel
 * and in the Parcel constructor.
 */
package com.zenbevex.useetvapi.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurchaseHistoryItem implements Parcelable {

    /**
     * Bound to "va_number". Its accessors are getGetVaNumber and setGetVaNumber, named after this
     * field.
     */
    @SerializedName("va_number")
    private String getVaNumber;

    @SerializedName("status_desc")
    private String statusDesc;

    @SerializedName("expired_date")
    private String expiredDate;

    @SerializedName("trans_no")
    private String transNo;

    @SerializedName("total_summary")
    private String totalSummary;

    @SerializedName("payment_type")
    private String paymentType;

    /**
     * The Java name differs from the JSON key; the value comes from "created_date".
     */
    @SerializedName("created_date")
    private String createdAt;

    @SerializedName("invoice_name")
    private String invoiceName;

    /**
     * The only int field. If the JSON has no "status" key it stays 0. It is parcelled with
     * writeInt in the middle of the strings, so a misaligned read would interpret string data as
     * this number.
     */
    @SerializedName("status")
    private int status;

    /**
     * Not initialised, so getPackageItems returns null when the JSON has no "detail" key.
     */
    @SerializedName("detail")
    private ArrayList<PurchaseHistoryDetail> packageItems;

    public String getGetVaNumber() {
        return getVaNumber;
    }

    public void setGetVaNumber(String getVaNumber) {
        this.getVaNumber = getVaNumber;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public String getTotalSummary() {
        return totalSummary;
    }

    public void setTotalSummary(String totalSummary) {
        this.totalSummary = totalSummary;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<PurchaseHistoryDetail> getPackageItems() {
        return packageItems;
    }

    public void setPackageItems(ArrayList<PurchaseHistoryDetail> packageItems) {
        this.packageItems = packageItems;
    }

    public PurchaseHistoryItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transNo);
        dest.writeString(this.totalSummary);
        dest.writeString(this.paymentType);
        dest.writeString(this.createdAt);
        dest.writeString(this.invoiceName);
        dest.writeInt(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.expiredDate);
        dest.writeString(this.getVaNumber);
        // A null package list is written as a marker and rebuilt as null, so a missing "detail"
        // stays null after the round trip.
        dest.writeTypedList(this.packageItems);
    }

    protected PurchaseHistoryItem(Parcel in) {
        this.transNo = in.readString();
        this.totalSummary = in.readString();
        this.paymentType = in.readString();
        this.createdAt = in.readString();
        this.invoiceName = in.readString();
        this.status = in.readInt();
        this.statusDesc = in.readString();
        this.expiredDate = in.readString();
        this.getVaNumber = in.readString();
        // PurchaseHistoryDetail.CREATOR rebuilds each package, including the items nested inside
        // it.
        this.packageItems = in.createTypedArrayList(PurchaseHistoryDetail.CREATOR);
    }

    public static final Parcelable.Creator<PurchaseHistoryItem> CREATOR = new Parcelable.Creator<PurchaseHistoryItem>() {
        @Override
        public PurchaseHistoryItem createFromParcel(Parcel source) {
            return new PurchaseHistoryItem(source);
        }

        @Override
        public PurchaseHistoryItem[] newArray(int size) {
            return new PurchaseHistoryItem[size];
        }
    };
}
