/*
 * Carries one programme entry of nine string fields that Gson fills from snake_case JSON keys,
 * plus the Parcelable plumbing that lets Android copy it between components. writeToParcel and the
 * Parcel constructor walk the fields in the same fixed order. CREATOR is the static entry point
 * Android uses to rebuild instances. There is no validation: times stay as raw strings, and any
 * missing key leaves its field null.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PopularTvProgram implements Parcelable {
    /**
     * tv_id and tvod_id are separate keys feeding separate fields, so getTvId and getTvodId can
     * return different values.
     */
    @SerializedName("tv_id")
    private String tvId;
    @SerializedName("tvod_id")
    private String tvodId;
    @SerializedName("tv_name")
    private String tvName;
    @SerializedName("tv_code")
    private String tvCode;
    /**
     * Start and end times are kept exactly as the server's strings; no parsing or range check
     * happens here.
     */
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * The JSON key thumb_image fills posterImage, so getPosterImage returns whatever arrives as
     * thumb_image.
     */
    @SerializedName("thumb_image")
    private String posterImage;
    @SerializedName("tvod_stream")
    private String tvOdStream;
    @SerializedName("acara")
    private String acara;

    public String getTvodId() {
        return tvodId;
    }

    public void setTvodId(String tvodId) {
        this.tvodId = tvodId;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvCode() {
        return tvCode;
    }

    public void setTvCode(String tvCode) {
        this.tvCode = tvCode;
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

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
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

    public PopularTvProgram() {
    }



    /**
     * Writes the nine strings in declaration order. The Parcel constructor must read them back in
     * exactly this order, because a Parcel holds values by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tvId);
        dest.writeString(this.tvodId);
        dest.writeString(this.tvName);
        dest.writeString(this.tvCode);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.posterImage);
        dest.writeString(this.tvOdStream);
        dest.writeString(this.acara);
    }

    protected PopularTvProgram(Parcel in) {
        this.tvId = in.readString();
        this.tvodId = in.readString();
        this.tvName = in.readString();
        this.tvCode = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.posterImage = in.readString();
        this.tvOdStream = in.readString();
        this.acara = in.readString();
    }

    /**
     * Android looks up this public static field by name to turn Parcel data back into objects;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<PopularTvProgram> CREATOR = new Parcelable.Creator<PopularTvProgram>() {
        @Override
        public PopularTvProgram createFromParcel(Parcel source) {
            return new PopularTvProgram(source);
        }

        @Override
        public PopularTvProgram[] newArray(int size) {
            return new PopularTvProgram[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
