/*
 * Holds one video's details as Gson fills them from JSON and moves them across a Parcel.
 * writeToParcel emits the int id and then thirteen strings, the protected constructor reads them
 * back, and CREATOR rebuilds instances and arrays for Android. Every field but id stays a raw
 * string, so values such as length and price are not parsed or checked here.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A video with its details; also the element of the by-category list.
 */
public class DetilVideo implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("director")
    private String director;
    @SerializedName("actor")
    private String actor;
    @SerializedName("genre")
    private String genre;
    @SerializedName("length")
    private String length;
    @SerializedName("price")
    private String price;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("poster_img")
    private String posterImg;
    @SerializedName("big_img2")
    private String bigImg2;
    @SerializedName("trailer")
    private String trailer;
    @SerializedName("web_url")
    private String webUrl;
    @SerializedName("category_code")
    private String categoryCode;

    /**
     * Gson uses this constructor, so absent keys leave the string fields null and id at 0.
     */
    public DetilVideo() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public String getActor() {
        return actor;
    }

    public String getGenre() {
        return genre;
    }

    public String getLength() {
        return length;
    }

    public String getPrice() {
        return price;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPosterImg() {
        return posterImg;
    }

    public String getBigImg2() {
        return bigImg2;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; DetilVideo(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.director);
        dest.writeString(this.actor);
        dest.writeString(this.genre);
        dest.writeString(this.length);
        dest.writeString(this.price);
        dest.writeString(this.packageName);
        dest.writeString(this.posterImg);
        dest.writeString(this.bigImg2);
        dest.writeString(this.trailer);
        dest.writeString(this.webUrl);
        dest.writeString(this.categoryCode);
    }

    /**
     * Adding a field needs a matching write and read at the same position, or every value after it
     * lands in the wrong field.
     */
    protected DetilVideo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.director = in.readString();
        this.actor = in.readString();
        this.genre = in.readString();
        this.length = in.readString();
        this.price = in.readString();
        this.packageName = in.readString();
        this.posterImg = in.readString();
        this.bigImg2 = in.readString();
        this.trailer = in.readString();
        this.webUrl = in.readString();
        this.categoryCode = in.readString();
    }

    /**
     * Android looks up this static CREATOR to turn a Parcel back into a DetilVideo, for example
     * when one is carried in an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<DetilVideo> CREATOR = new Parcelable.Creator<DetilVideo>() {
        @Override
        public DetilVideo createFromParcel(Parcel source) {
            return new DetilVideo(source);
        }

        @Override
        public DetilVideo[] newArray(int size) {
            // Returns an array of nulls sized for the Parcel's list; createFromParcel fills each
            // element.
            return new DetilVideo[size];
        }
    };
}
