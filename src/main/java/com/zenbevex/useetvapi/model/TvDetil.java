/*
 * Holds the string attributes of one TV item as Gson decodes them from JSON, and lets the object
 * move between Android components as a Parcelable. Gson fills the 22 String fields through their
 * @SerializedName keys after calling the public no-arg constructor, so any key missing from the
 * JSON leaves its field null. writeToParcel and the Parcel constructor handle the same fields in
 * the same order, and CREATOR is the entry point the framework uses to rebuild an instance from
 * that stream. The setters each replace one field and share no other state.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TvDetil implements Parcelable {

    /**
     * Every field here is a String, so Gson stores a JSON number or boolean under this key as its
     * text, and callers must convert it themselves.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("tv_name")
    private String tvName;

    @SerializedName("tv_description")
    private String tvDescription;

    @SerializedName("tv_metadata")
    private String tvMetadata;

    @SerializedName("tv_keywords")
    private String tvKeywords;

    @SerializedName("tv_status")
    private String tvStatus;

    @SerializedName("live_path")
    private String livePath;

    @SerializedName("tvod_path")
    private String tvodPath;

    @SerializedName("tv_small_image1")
    private String tvSmallImage1;

    @SerializedName("tv_small_image2")
    private String tvSmallImage2;

    @SerializedName("tv_big_image1")
    private String tvBigImage1;

    @SerializedName("tv_big_image2")
    private String tvBigImage2;

    @SerializedName("tv_poster_image")
    private String tvPosterImage;

    @SerializedName("tv_code")
    private String tvCode;

    @SerializedName("tv_sequence")
    private String tvSequence;

    @SerializedName("tv_config")
    private String tvConfig;

    /**
     * Kept as text rather than a boolean, so callers must compare the string value themselves; the
     * accessors keep the is-prefix as getIsMultiscreen and setIsMultiscreen.
     */
    @SerializedName("is_multiscreen")
    private String isMultiscreen;

    @SerializedName("cdn")
    private String cdn;

    /**
     * The field is spelled dataCreated while its JSON key is date_created, and the getter and
     * setter keep that spelling, so callers reach it through getDataCreated.
     */
    @SerializedName("date_created")
    private String dataCreated;

    @SerializedName("date_modified")
    private String dateModified;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("modified_by")
    private String modifiedBy;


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

    public String getTvDescription() {
        return tvDescription;
    }

    public void setTvDescription(String tvDescription) {
        this.tvDescription = tvDescription;
    }

    public String getTvMetadata() {
        return tvMetadata;
    }

    public void setTvMetadata(String tvMetadata) {
        this.tvMetadata = tvMetadata;
    }

    public String getTvKeywords() {
        return tvKeywords;
    }

    public void setTvKeywords(String tvKeywords) {
        this.tvKeywords = tvKeywords;
    }

    public String getTvStatus() {
        return tvStatus;
    }

    public void setTvStatus(String tvStatus) {
        this.tvStatus = tvStatus;
    }

    public String getLivePath() {
        return livePath;
    }

    public void setLivePath(String livePath) {
        this.livePath = livePath;
    }

    public String getTvodPath() {
        return tvodPath;
    }

    public void setTvodPath(String tvodPath) {
        this.tvodPath = tvodPath;
    }

    public String getTvSmallImage1() {
        return tvSmallImage1;
    }

    public void setTvSmallImage1(String tvSmallImage1) {
        this.tvSmallImage1 = tvSmallImage1;
    }

    public String getTvSmallImage2() {
        return tvSmallImage2;
    }

    public void setTvSmallImage2(String tvSmallImage2) {
        this.tvSmallImage2 = tvSmallImage2;
    }

    public String getTvBigImage1() {
        return tvBigImage1;
    }

    public void setTvBigImage1(String tvBigImage1) {
        this.tvBigImage1 = tvBigImage1;
    }

    public String getTvBigImage2() {
        return tvBigImage2;
    }

    public void setTvBigImage2(String tvBigImage2) {
        this.tvBigImage2 = tvBigImage2;
    }

    public String getTvPosterImage() {
        return tvPosterImage;
    }

    public void setTvPosterImage(String tvPosterImage) {
        this.tvPosterImage = tvPosterImage;
    }

    public String getTvCode() {
        return tvCode;
    }

    public void setTvCode(String tvCode) {
        this.tvCode = tvCode;
    }

    public String getTvSequence() {
        return tvSequence;
    }

    public void setTvSequence(String tvSequence) {
        this.tvSequence = tvSequence;
    }

    public String getTvConfig() {
        return tvConfig;
    }

    public void setTvConfig(String tvConfig) {
        this.tvConfig = tvConfig;
    }

    public String getIsMultiscreen() {
        return isMultiscreen;
    }

    public void setIsMultiscreen(String isMultiscreen) {
        this.isMultiscreen = isMultiscreen;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getDataCreated() {
        return dataCreated;
    }

    public void setDataCreated(String dataCreated) {
        this.dataCreated = dataCreated;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the flattened form holds no file descriptors, which fits
        // because only Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and marks it so that readString returns null, so unset fields
        // round-trip unchanged. This order from id to modifiedBy is the contract with the Parcel
        // constructor. Adding, removing or moving a line here without the same change there raises
        // no error; every later value simply lands in the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.tvName);
        dest.writeString(this.tvDescription);
        dest.writeString(this.tvMetadata);
        dest.writeString(this.tvKeywords);
        dest.writeString(this.tvStatus);
        dest.writeString(this.livePath);
        dest.writeString(this.tvodPath);
        dest.writeString(this.tvSmallImage1);
        dest.writeString(this.tvSmallImage2);
        dest.writeString(this.tvBigImage1);
        dest.writeString(this.tvBigImage2);
        dest.writeString(this.tvPosterImage);
        dest.writeString(this.tvCode);
        dest.writeString(this.tvSequence);
        dest.writeString(this.tvConfig);
        dest.writeString(this.isMultiscreen);
        dest.writeString(this.cdn);
        dest.writeString(this.dataCreated);
        dest.writeString(this.dateModified);
        dest.writeString(this.createdBy);
        dest.writeString(this.modifiedBy);
    }

    /**
     * Gson and hand-built instances start here with every field null.
     */
    public TvDetil() {
    }

    protected TvDetil(Parcel in) {
        // Reads must follow writeToParcel exactly. For example, if tvName and tvDescription were
        // swapped here, each would receive the other's text with no error raised.
        this.id = in.readString();
        this.tvName = in.readString();
        this.tvDescription = in.readString();
        this.tvMetadata = in.readString();
        this.tvKeywords = in.readString();
        this.tvStatus = in.readString();
        this.livePath = in.readString();
        this.tvodPath = in.readString();
        this.tvSmallImage1 = in.readString();
        this.tvSmallImage2 = in.readString();
        this.tvBigImage1 = in.readString();
        this.tvBigImage2 = in.readString();
        this.tvPosterImage = in.readString();
        this.tvCode = in.readString();
        this.tvSequence = in.readString();
        this.tvConfig = in.readString();
        this.isMultiscreen = in.readString();
        this.cdn = in.readString();
        this.dataCreated = in.readString();
        this.dateModified = in.readString();
        this.createdBy = in.readString();
        this.modifiedBy = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR. createFromParcel delegates to the protected constructor, and newArray
     * returns an array of the requested size that holds only nulls.
     */
    public static final Parcelable.Creator<TvDetil> CREATOR = new Parcelable.Creator<TvDetil>() {
        @Override
        public TvDetil createFromParcel(Parcel source) {
            return new TvDetil(source);
        }

        @Override
        public TvDetil[] newArray(int size) {
            return new TvDetil[size];
        }
    };
}
