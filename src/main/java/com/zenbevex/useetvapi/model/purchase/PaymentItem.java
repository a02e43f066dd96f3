/*
 * Holds a payment method as Gson reads it from "payment_id" and "payment_method". It is Parcelable
 * so it can travel in an Intent extra, as the checkout test sends it to CheckoutActivity. The
 * Parcel constructor reads the two strings in the order writeToParcel wrote them, and CREATOR
 * builds instances from it.
 */
package com.zenbevex.useetvapi.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentItem implements Parcelable {
    @SerializedName("payment_id")
    private String paymentId;
    @SerializedName("payment_method")
    private String paymentMethod;

    /**
     * Gson builds instances through this public constructor, while Parcel rebuilding goes through
     * the protected one.
     */
    public PaymentItem() {
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; PaymentItem(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentId);
        dest.writeString(this.paymentMethod);
    }

    protected PaymentItem(Parcel in) {
        this.paymentId = in.readString();
        this.paymentMethod = in.readString();
    }

    public static final Parcelable.Creator<PaymentItem> CREATOR = new Parcelable.Creator<PaymentItem>() {
        @Override
        public PaymentItem createFromParcel(Parcel source) {
            return new PaymentItem(source);
        }

        @Override
        public PaymentItem[] newArray(int size) {
            return new PaymentItem[size];
        }
    };
}
