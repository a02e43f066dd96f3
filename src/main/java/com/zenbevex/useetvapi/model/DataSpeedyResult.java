/*
 * Holds the Result object of a DataSpeedy response: five strings that Gson maps from the keys in
 * their annotations. The object travels inside DataSpeedy's parcel through the Parcelable methods
 * below. writeToParcel and the Parcel constructor move the fields in the same order, and CREATOR
 * is what DataSpeedy's readParcelable call finds to rebuild it.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataSpeedyResult implements Parcelable {

    @SerializedName("TelkomID")
    private String telkomID;

    @SerializedName("AccountID")
    private String accountID;

    @SerializedName("URL")
    private String url;

    /**
     * Counter stays a String as received; code that counts with it must parse it and handle null
     * or non-numeric text.
     */
    @SerializedName("Counter")
    private String counter;

    @SerializedName("Status")
    private String status;

    public String getTelkomID() {
        return telkomID;
    }

    public void setTelkomID(String telkomID) {
        this.telkomID = telkomID;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five writes are matched by position to the five reads in the Parcel constructor.
        // Changing one order without the other swaps values, such as the account id and the URL.
        dest.writeString(this.telkomID);
        dest.writeString(this.accountID);
        dest.writeString(this.url);
        dest.writeString(this.counter);
        dest.writeString(this.status);
    }

    public DataSpeedyResult() {
    }

    protected DataSpeedyResult(Parcel in) {
        this.telkomID = in.readString();
        this.accountID = in.readString();
        this.url = in.readString();
        this.counter = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<DataSpeedyResult> CREATOR = new Parcelable.Creator<DataSpeedyResult>() {
        @Override
        public DataSpeedyResult createFromParcel(Parcel source) {
            return new DataSpeedyResult(source);
        }

        @Override
        public DataSpeedyResult[] newArray(int size) {
            return new DataSpeedyResult[size];
        }
    };
}
