/*
 * Extends the package calculation result with payment details (transaction number, email, bank
 * name, payment id and code, redirect URL and expiry), all kept as strings. Gson fills every level
 * from the annotated keys. For Parcel transfer, writeToParcel first lets CalculatePackageResponse
 * write its fields and then appends these seven, and the Parcel constructor reads them back in the
 * same sequence. Its own CREATOR makes Android rebuild it as this class rather than as the parent.
 */
package com.zenbevex.useetvapi.response.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentFinnetResponse extends CalculatePackageResponse {
    @SerializedName("trans_no")
    private String transNo;
    @SerializedName("email")
    private String email;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("payment_id")
    private String paymentId;
    @SerializedName("payment_code")
    private String paymentCode;
    @SerializedName("redirect_url")
    private String redirectUrl;
    @SerializedName("expired_date")
    private String expiredDate;

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    /**
     * An explicit no-arg constructor for Gson and plain creation, since the Parcel constructor
     * would otherwise remove the implicit one.
     */
    public PaymentFinnetResponse() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent and base fields must be written before the seven strings, to match super(in) in
        // the constructor below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.transNo);
        dest.writeString(this.email);
        dest.writeString(this.bankName);
        dest.writeString(this.paymentId);
        dest.writeString(this.paymentCode);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.expiredDate);
    }

    /**
     * Reads transNo through expiredDate in the order writeToParcel wrote them; a field added to
     * one method and not the other misaligns every later read.
     */
    protected PaymentFinnetResponse(Parcel in) {
        super(in);
        this.transNo = in.readString();
        this.email = in.readString();
        this.bankName = in.readString();
        this.paymentId = in.readString();
        this.paymentCode = in.readString();
        this.redirectUrl = in.readString();
        this.expiredDate = in.readString();
    }

    /**
     * Hides the parent's CREATOR, so unmarshalling through this class yields a
     * PaymentFinnetResponse with the payment fields restored.
     */
    public static final Parcelable.Creator<PaymentFinnetResponse> CREATOR = new Parcelable.Creator<PaymentFinnetResponse>() {
        @Override
        public PaymentFinnetResponse createFromParcel(Parcel source) {
            return new PaymentFinnetResponse(source);
        }

        @Override
        public PaymentFinnetResponse[] newArray(int size) {
            return new PaymentFinnetResponse[size];
        }
    };

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
