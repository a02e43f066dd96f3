/*
 * Gson fills these common status fields from any response JSON. The Parcel constructor and
 * writeToParcel move them between components as five strings and one int.
 */
package com.zenbevex.useetvapi.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Fields every response shares. A subclass that is Parcelable writes these first (through
 * super.writeToParcel) and reads them first (through super(in)).
 */
public class BaseResponse implements Parcelable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Gson leaves this at 0 when the key is absent, so 0 cannot tell a missing code from a sent
     * zero.
     */
    @SerializedName("resultCode")
    private int resultCode;
    @SerializedName("resultMessage")
    private String resultMessage;
    /**
     * Sent only by the purchase service.
     */
    @SerializedName("purchase_message")
    private String purchaseMessage;
    @SerializedName("purchase_error_code")
    private String purchaseErrorCode;

    public BaseResponse() {
    }

    /**
     * Reads two strings, then the int, then three strings, matching writeToParcel. Reordering one
     * side without the other shifts every later field, including every subclass field that
     * follows.
     */
    protected BaseResponse(Parcel in) {
        this.status = in.readString();
        this.message = in.readString();
        this.resultCode = in.readInt();
        this.resultMessage = in.readString();
        this.purchaseMessage = in.readString();
        this.purchaseErrorCode = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getPurchaseMessage() {
        return purchaseMessage;
    }

    public String getPurchaseErrorCode() {
        return purchaseErrorCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the trip, since writeString and readString carry null.
        dest.writeString(this.status);
        dest.writeString(this.message);
        dest.writeInt(this.resultCode);
        dest.writeString(this.resultMessage);
        dest.writeString(this.purchaseMessage);
        dest.writeString(this.purchaseErrorCode);
    }
}
