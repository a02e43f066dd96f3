/*
 * Holds one schedule entry: start and end times, a stream field, the acara, tanggal and jam
 * values, the file status and filename, a login flag, two integer fields and a web URL. Gson maps
 * each field by its @SerializedName key. writeToParcel and the Parcel constructor mirror each
 * other field by field, including the two ints placed between the Strings, and CREATOR rebuilds
 * instances for the framework.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TvSchedule implements Parcelable {
    /**
     * The times stay as the raw JSON text. Nothing here parses or checks them, so any comparing or
     * sorting is up to callers.
     */
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("tvod_stream")
    private String tvOdStream;
    @SerializedName("acara")
    private String acara;
    @SerializedName("tanggal")
    private String tanggal;
    @SerializedName("jam")
    private String jam;
    @SerializedName("file_status")
    private String fileStatus;
    @SerializedName("filename")
    private String filename;
    /**
     * Unlike status and tvodId this flag is a String, so its value arrives as text and must be
     * compared as text.
     */
    @SerializedName("need_login")
    private String needLogin;
    /**
     * status and tvodId are primitives, so keys missing from the JSON leave them at 0, and that
     * cannot be told apart from a sent 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("tvod_id")
    private int tvodId;
    @SerializedName("web_url")
    private String webUrl;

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

    public String getTvOdStream() {
        return tvOdStream;
    }

    public void setTvOdStream(String tvOdStream) {
        this.tvOdStream = tvOdStream;
    }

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

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTvodId() {
        return tvodId;
    }

    public void setTvodId(int tvodId) {
        this.tvodId = tvodId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.tvOdStream);
        dest.writeString(this.acara);
        dest.writeString(this.tanggal);
        dest.writeString(this.jam);
        dest.writeString(this.fileStatus);
        dest.writeString(this.filename);
        dest.writeString(this.needLogin);
        // status and tvodId are the 10th and 11th of the 12 values written and the only ints. The
        // constructor reads them with readInt at the same places; mixing a readInt with a
        // readString would misread every value after it.
        dest.writeInt(this.status);
        dest.writeInt(this.tvodId);
        dest.writeString(this.webUrl);
    }

    public TvSchedule() {
    }

    protected TvSchedule(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.tvOdStream = in.readString();
        this.acara = in.readString();
        this.tanggal = in.readString();
        this.jam = in.readString();
        this.fileStatus = in.readString();
        this.filename = in.readString();
        this.needLogin = in.readString();
        // Reads must follow the write order exactly: nine Strings, two ints, then webUrl.
        this.status = in.readInt();
        this.tvodId = in.readInt();
        this.webUrl = in.readString();
    }

    /**
     * createFromParcel returns a new TvSchedule built by the protected constructor. newArray sizes
     * an empty array for the framework.
     */
    public static final Parcelable.Creator<TvSchedule> CREATOR = new Parcelable.Creator<TvSchedule>() {
        @Override
        public TvSchedule createFromParcel(Parcel source) {
            return new TvSchedule(source);
        }

        @Override
        public TvSchedule[] newArray(int size) {
            return new TvSchedule[size];
        }
    };
}
