/*
 * Describes one TV item as Gson decodes it from JSON: ids, names, codes, logo and image addresses,
 * streaming and web URLs, and type tags. It passes between components as a Parcelable. All 14
 * fields are Strings, so absent keys stay null and also round-trip through the Parcel as null.
 * writeToParcel and the Parcel constructor share one field order that ends with tvType, and
 * CREATOR is the framework's entry point for rebuilding an instance.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TvShow implements Parcelable {

    /**
     * The keys mix styles: data_type, thumb_image and poster_image are snake_case, while the
     * tv-prefixed keys are camelCase. Each annotation must match the server's spelling exactly.
     */
    @SerializedName("data_type")
    private String dataType;
    @SerializedName("tvId")
    private String tvId;
    @SerializedName("tvProgram")
    private String tvProgram;
    @SerializedName("tvName")
    private String tvName;
    @SerializedName("tvCode")
    private String tvCode;
    @SerializedName("tvSmallLogo1")
    private String tvSmallLogo1;
    @SerializedName("tvSmallLogo2")
    private String tvSmallLogo2;
    @SerializedName("tvBigLogo1")
    private String tvBigLogo1;
    /**
     * This field takes the value of the JSON key tvBigLogo2 and is exposed through getTvPosterLogo
     * and setTvPosterLogo. No key named tvPosterLogo is read.
     */
    @SerializedName("tvBigLogo2")
    private String tvPosterLogo;
    @SerializedName("tvUrlStreaming")
    private String tvUrlStreaming;
    @SerializedName("tvWebUrl")
    private String tvWebUrl;
    @SerializedName("thumb_image")
    private String thumbImage;
    @SerializedName("poster_image")
    private String posterImage;

    /**
     * Declared after the other fields and written and read last in the Parcel, so new fields can
     * go before or after it as long as both parcel methods change together.
     */
    @SerializedName("tvType")
    private String tvType;

    public String getTvType() {
        return tvType;
    }

    public void setTvType(String tvType) {
        this.tvType = tvType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTvProgram() {
        return tvProgram;
    }

    public void setTvProgram(String tvProgram) {
        this.tvProgram = tvProgram;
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

    public String getTvSmallLogo1() {
        return tvSmallLogo1;
    }

    public void setTvSmallLogo1(String tvSmallLogo1) {
        this.tvSmallLogo1 = tvSmallLogo1;
    }

    public String getTvSmallLogo2() {
        return tvSmallLogo2;
    }

    public void setTvSmallLogo2(String tvSmallLogo2) {
        this.tvSmallLogo2 = tvSmallLogo2;
    }

    public String getTvBigLogo1() {
        return tvBigLogo1;
    }

    public void setTvBigLogo1(String tvBigLogo1) {
        this.tvBigLogo1 = tvBigLogo1;
    }

    public String getTvPosterLogo() {
        return tvPosterLogo;
    }

    public void setTvPosterLogo(String tvPosterLogo) {
        this.tvPosterLogo = tvPosterLogo;
    }

    public String getTvUrlStreaming() {
        return tvUrlStreaming;
    }

    public void setTvUrlStreaming(String tvUrlStreaming) {
        this.tvUrlStreaming = tvUrlStreaming;
    }

    public String getTvWebUrl() {
        return tvWebUrl;
    }

    public void setTvWebUrl(String tvWebUrl) {
        this.tvWebUrl = tvWebUrl;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    /**
     * Gson calls this constructor before filling fields, so every value not present in the JSON
     * remains null.
     */
    public TvShow() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order runs from dataType through posterImage to tvType, and must match the Parcel
        // constructor one line for one line.
        dest.writeString(this.dataType);
        dest.writeString(this.tvId);
        dest.writeString(this.tvProgram);
        dest.writeString(this.tvName);
        dest.writeString(this.tvCode);
        dest.writeString(this.tvSmallLogo1);
        dest.writeString(this.tvSmallLogo2);
        dest.writeString(this.tvBigLogo1);
        dest.writeString(this.tvPosterLogo);
        dest.writeString(this.tvUrlStreaming);
        dest.writeString(this.tvWebUrl);
        dest.writeString(this.thumbImage);
        dest.writeString(this.posterImage);
        dest.writeString(this.tvType);
    }

    /**
     * Reads back in writeToParcel's order; a skipped or extra readString shifts every later field
     * by one.
     */
    protected TvShow(Parcel in) {
        this.dataType = in.readString();
        this.tvId = in.readString();
        this.tvProgram = in.readString();
        this.tvName = in.readString();
        this.tvCode = in.readString();
        this.tvSmallLogo1 = in.readString();
        this.tvSmallLogo2 = in.readString();
        this.tvBigLogo1 = in.readString();
        this.tvPosterLogo = in.readString();
        this.tvUrlStreaming = in.readString();
        this.tvWebUrl = in.readString();
        this.thumbImage = in.readString();
        this.posterImage = in.readString();
        this.tvType = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR so the framework can find it. Each call reads one
     * TvShow through the protected constructor.
     */
    public static final Parcelable.Creator<TvShow> CREATOR = new Parcelable.Creator<TvShow>() {
        @Override
        public TvShow createFromParcel(Parcel source) {
            return new TvShow(source);
        }

        @Override
        public TvShow[] newArray(int size) {
            return new TvShow[size];
        }
    };
}
