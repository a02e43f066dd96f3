/*
 * Carries one video entry: id, category id, name, description, image and stream URL. Gson reads it
 * from JSON, and Android passes it between components in a Parcel. All six fields are Strings.
 * writeToParcel and the Parcel constructor move them in declaration order, and CREATOR links the
 * two.
 */
package com.zenbevex.useetvapi.model.worldcup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorldcupVideo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("cat_id")
    private String catId;

    @SerializedName("vod_name")
    private String vodName;

    @SerializedName("vod_description")
    private String vodDescription;

    @SerializedName("vod_image")
    private String vodImage;

    /**
     * Holds the "url_stream" value as given; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("url_stream")
    private String urlStream;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVodDescription() {
        return vodDescription;
    }

    public void setVodDescription(String vodDescription) {
        this.vodDescription = vodDescription;
    }

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
    }

    public String getUrlStream() {
        return urlStream;
    }

    public void setUrlStream(String urlStream) {
        this.urlStream = urlStream;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.catId);
        dest.writeString(this.vodName);
        dest.writeString(this.vodDescription);
        dest.writeString(this.vodImage);
        dest.writeString(this.urlStream);
    }

    public WorldcupVideo() {
    }

    /**
     * Protected, so other code rebuilds instances through CREATOR rather than reading a Parcel
     * directly.
     */
    protected WorldcupVideo(Parcel in) {
        this.id = in.readString();
        this.catId = in.readString();
        this.vodName = in.readString();
        this.vodDescription = in.readString();
        this.vodImage = in.readString();
        this.urlStream = in.readString();
    }

    /**
     * Android looks up this public static field by its name. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of null slots of the requested size.
     */
    public static final Parcelable.Creator<WorldcupVideo> CREATOR = new Parcelable.Creator<WorldcupVideo>() {
        @Override
        public WorldcupVideo createFromParcel(Parcel source) {
            return new WorldcupVideo(source);
        }

        @Override
        public WorldcupVideo[] newArray(int size) {
            return new WorldcupVideo[size];
        }
    };
}
