/*
 * Wraps a response made of a return code, a return message and a nested DataSpeedyResult. Gson
 * reads these from the capitalised keys in the annotations, and the object is passed between
 * components as a Parcelable. The nested result is parcelled as its own Parcelable, so
 * DataSpeedyResult's own writeToParcel and constructor handle its field order.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataSpeedy implements Parcelable {

    @SerializedName("ReturnCode")
    private String returnCode;

    @SerializedName("ReturnMessage")
    private String returnMessage;

    @SerializedName("Result")
    private DataSpeedyResult dataSpeedyResult;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public DataSpeedyResult getDataSpeedyResult() {
        return dataSpeedyResult;
    }

    public void setDataSpeedyResult(DataSpeedyResult dataSpeedyResult) {
        this.dataSpeedyResult = dataSpeedyResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeString(this.returnMessage);
        // writeParcelable records the object's class name before its fields and writes a null
        // marker when the result is null, so a response without Result still parcels.
        dest.writeParcelable(this.dataSpeedyResult, flags);
    }

    public DataSpeedy() {
    }

    protected DataSpeedy(Parcel in) {
        this.returnCode = in.readString();
        this.returnMessage = in.readString();
        // The class loader of DataSpeedyResult lets the Parcel find that class when reading back;
        // a null written above comes back as null.
        this.dataSpeedyResult = in.readParcelable(DataSpeedyResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataSpeedy> CREATOR = new Parcelable.Creator<DataSpeedy>() {
        @Override
        public DataSpeedy createFromParcel(Parcel source) {
            return new DataSpeedy(source);
        }

        @Override
        public DataSpeedy[] newArray(int size) {
            return new DataSpeedy[size];
        }
    };
}
