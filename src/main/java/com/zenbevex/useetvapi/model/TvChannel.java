/*
 * Describes a TV channel with eleven string fields from snake_case JSON keys and two nested
 * objects: a CurrentSchedule under "currentSchedule" and a TvItemDetil under "detil". Gson fills
 * all thirteen fields by key. The Parcelable methods write and read them in one fixed order, so a
 * TvChannel can cross Android component boundaries together with its nested objects. The nested
 * types must themselves be Parcelable for writeParcelable to accept them, and either may be null.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TvChannel implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("tv_name")
    private String tvName;
    @SerializedName("tv_code")
    private String tvCode;
    @SerializedName("tv_description")
    private String tvDescription;
    @SerializedName("small_logo1")
    private String smallLogo1;
    @SerializedName("small_logo2")
    private String smallLogo2;
    @SerializedName("big_logo1")
    private String bigLogo1;
    @SerializedName("big_logo2")
    private String bigLogo2;
    @SerializedName("poster_image")
    private String posterImage;
    @SerializedName("live_stream")
    private String liveStream;
    @SerializedName("web_url")
    private String webUrl;
    /**
     * Unlike the other keys this one is camelCase, and Gson matches it exactly, so a response
     * sending current_schedule would leave this field null.
     */
    @SerializedName("currentSchedule")
    private CurrentSchedule currentSchedule;
    /**
     * The key detil fills tvItemDetil; a missing key leaves it null, and getTvItemDetil passes
     * that null straight through.
     */
    @SerializedName("detil")
    private TvItemDetil tvItemDetil;

    public CurrentSchedule getCurrentSchedule() {
        return currentSchedule;
    }

    public void setCurrentSchedule(CurrentSchedule currentSchedule) {
        this.currentSchedule = currentSchedule;
    }

    public TvItemDetil getTvItemDetil() {
        return tvItemDetil;
    }

    public void setTvItemDetil(TvItemDetil tvItemDetil) {
        this.tvItemDetil = tvItemDetil;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTvDescription() {
        return tvDescription;
    }

    public void setTvDescription(String tvDescription) {
        this.tvDescription = tvDescription;
    }

    public String getSmallLogo1() {
        return smallLogo1;
    }

    public void setSmallLogo1(String smallLogo1) {
        this.smallLogo1 = smallLogo1;
    }

    public String getSmallLogo2() {
        return smallLogo2;
    }

    public void setSmallLogo2(String smallLogo2) {
        this.smallLogo2 = smallLogo2;
    }

    public String getBigLogo1() {
        return bigLogo1;
    }

    public void setBigLogo1(String bigLogo1) {
        this.bigLogo1 = bigLogo1;
    }

    public String getBigLogo2() {
        return bigLogo2;
    }

    public void setBigLogo2(String bigLogo2) {
        this.bigLogo2 = bigLogo2;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getLiveStream() {
        return liveStream;
    }

    public void setLiveStream(String liveStream) {
        this.liveStream = liveStream;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Strings go first and nested objects last. writeParcelable records each object's class name
     * ahead of its contents, or a null marker, so readParcelable can find the right CREATOR. The
     * constructor below must follow this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tvName);
        dest.writeString(this.tvCode);
        dest.writeString(this.tvDescription);
        dest.writeString(this.smallLogo1);
        dest.writeString(this.smallLogo2);
        dest.writeString(this.bigLogo1);
        dest.writeString(this.bigLogo2);
        dest.writeString(this.posterImage);
        dest.writeString(this.liveStream);
        dest.writeString(this.webUrl);
        dest.writeParcelable(this.currentSchedule, flags);
        dest.writeParcelable(this.tvItemDetil, flags);
    }

    public TvChannel() {
    }

    protected TvChannel(Parcel in) {
        this.id = in.readString();
        this.tvName = in.readString();
        this.tvCode = in.readString();
        this.tvDescription = in.readString();
        this.smallLogo1 = in.readString();
        this.smallLogo2 = in.readString();
        this.bigLogo1 = in.readString();
        this.bigLogo2 = in.readString();
        this.posterImage = in.readString();
        this.liveStream = in.readString();
        this.webUrl = in.readString();
        // Each nested object is read with its own class's loader so the Parcel can resolve that
        // class by name; swapping the two reads would yield the wrong class for each field and
        // fail at the assignment.
        this.currentSchedule = in.readParcelable(CurrentSchedule.class.getClassLoader());
        this.tvItemDetil = in.readParcelable(TvItemDetil.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparcelling, and createFromParcel delegates to
     * the protected constructor, which keeps the field order in one place.
     */
    public static final Parcelable.Creator<TvChannel> CREATOR = new Parcelable.Creator<TvChannel>() {
        @Override
        public TvChannel createFromParcel(Parcel source) {
            return new TvChannel(source);
        }

        @Override
        public TvChannel[] newArray(int size) {
            return new TvChannel[size];
        }
    };

    /**
     * Returns 0, declaring no file descriptors in the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
