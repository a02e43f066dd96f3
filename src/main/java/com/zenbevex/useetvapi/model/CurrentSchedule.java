/*
 * Holds one schedule entry as received from JSON and moves it between Android components as a
 * Parcelable. Every value is kept as an unparsed String, including need_login and status. Gson
 * maps each field from the key in its annotation. writeToParcel and the Parcel constructor copy
 * the eleven strings out and back in the same fixed order, and CREATOR hooks that constructor into
 * unparcelling. No method checks or converts any value, so callers must parse times and dates
 * themselves and must handle null for keys missing from the JSON.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CurrentSchedule implements Parcelable {
    @SerializedName("acara")
    private String acara;

    @SerializedName("tanggal")
    private String tanggal;

    @SerializedName("jam")
    private String jam;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("file_status")
    private String fileStatus;

    @SerializedName("filename")
    private String filename;

    @SerializedName("tvod_stream")
    private String tvodStream;

    /**
     * Kept as the raw JSON text, so a check must compare strings rather than test a boolean.
     */
    @SerializedName("need_login")
    private String needLogin;

    @SerializedName("status")
    private String status;

    @SerializedName("tvod_id")
    private String tvodId;

    public String getAcara() {
        return acara;
    }

    public void setAcara(String acara) {
        this.acara = acara;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getJam() {
        return jam;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(String fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getTvodStream() {
        return tvodStream;
    }

    public void setTvodStream(String tvodStream) {
        this.tvodStream = tvodStream;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTvodId() {
        return tvodId;
    }

    public void setTvodId(String tvodId) {
        this.tvodId = tvodId;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acara);
        dest.writeString(this.tanggal);
        dest.writeString(this.jam);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.fileStatus);
        dest.writeString(this.filename);
        dest.writeString(this.tvodStream);
        dest.writeString(this.needLogin);
        dest.writeString(this.status);
        dest.writeString(this.tvodId);
    }

    /**
     * No-arg constructor for Gson and for callers that build an entry by hand; every field starts
     * null.
     */
    public CurrentSchedule() {
    }

    protected CurrentSchedule(Parcel in) {
        this.acara = in.readString();
        this.tanggal = in.readString();
        this.jam = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.fileStatus = in.readString();
        this.filename = in.readString();
        this.tvodStream = in.readString();
        this.needLogin = in.readString();
        this.status = in.readString();
        this.tvodId = in.readString();
    }

    /**
     * Parcelable entry point: createFromParcel delegates to the protected constructor, and
     * newArray sizes typed arrays for the framework.
     */
    public static final Parcelable.Creator<CurrentSchedule> CREATOR = new Parcelable.Creator<CurrentSchedule>() {
        @Override
        public CurrentSchedule createFromParcel(Parcel source) {
            return new CurrentSchedule(source);
        }

        @Override
        public CurrentSchedule[] newArray(int size) {
            return new CurrentSchedule[size];
        }
    };
}
