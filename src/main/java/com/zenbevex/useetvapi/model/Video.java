/*
 * Holds one video from the home sections. Callers can fill it through setters or Gson can fill it
 * from JSON, and it travels through a Parcel as twenty-six strings in declaration order. Only id,
 * title and posterImage are exposed for reading.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A video of the home sections, with the keys of HomeItem's video part. The id is a decimal string.
 */
public class Video implements Parcelable {
    /**
     * Also present in HomeItem under the same key.
     */
    @SerializedName("data_type")
    private String dataType;
    /**
     * A string even though it holds a number; code that needs an int must parse it and handle text
     * that is not a decimal.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("vActor")
    private String vActor;
    @SerializedName("description")
    private String description;
    @SerializedName("director")
    private String director;
    @SerializedName("region")
    private String region;
    @SerializedName("genre")
    private String genre;
    @SerializedName("category")
    private String category;
    @SerializedName("parentCategory")
    private String parentCategory;
    /**
     * Two small and two big image URLs, kept apart from posterImage and thumbImage.
     */
    @SerializedName("smallImage1")
    private String smallImage1;
    @SerializedName("smallImage2")
    private String smallImage2;
    @SerializedName("bigImage1")
    private String bigImage1;
    @SerializedName("bigImage2")
    private String bigImage2;
    /**
     * Year and length stay text; nothing here converts them.
     */
    @SerializedName("year")
    private String year;
    @SerializedName("length")
    private String length;
    /**
     * The stream URL is stored as given, with no check that it is a valid URL.
     */
    @SerializedName("urlStreaming")
    private String urlStreaming;
    /**
     * The JSON key is package, a Java keyword, so the field is packageName; setPackager writes it.
     */
    @SerializedName("package")
    private String packageName;
    @SerializedName("packageCode")
    private String packageCode;
    @SerializedName("price")
    private String price;
    @SerializedName("clipCode")
    private String clipCode;
    @SerializedName("itemCode")
    private String itemCode;
    @SerializedName("webUrl")
    private String webUrl;
    @SerializedName("trailer")
    private String trailer;
    /**
     * Snake_case keys, unlike the camelCase video keys above, matching HomeItem.
     */
    @SerializedName("poster_image")
    private String posterImage;
    @SerializedName("thumb_image")
    private String thumbImage;

    /**
     * Used by Gson and by code that builds a Video through the setters; every field starts null.
     */
    public Video() {
    }

    /**
     * Returns the id as text; null means no id was set or sent.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the poster_image value, not a small or big image.
     */
    public String getPosterImage() {
        return posterImage;
    }

    /**
     * Each setter stores its argument as is, null included, without checks.
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes vActor; the name keeps the key's v prefix.
     */
    public void setvActor(String vActor) {
        this.vActor = vActor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setParentCategory(String parentCategory) {
        this.parentCategory = parentCategory;
    }

    public void setSmallImage1(String smallImage1) {
        this.smallImage1 = smallImage1;
    }

    public void setSmallImage2(String smallImage2) {
        this.smallImage2 = smallImage2;
    }

    /**
     * Writes the bigImage1 field.
     */
    public void setBigImaget1(String bigImage1) {
        this.bigImage1 = bigImage1;
    }

    public void setBigImage2(String bigImage2) {
        this.bigImage2 = bigImage2;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setUrlStreaming(String urlStreaming) {
        this.urlStreaming = urlStreaming;
    }

    /**
     * Writes packageName, the value sent under the package key.
     */
    public void setPackager(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setClipCode(String clipCode) {
        this.clipCode = clipCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order; Video(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dataType goes first, before id, so Video(Parcel) must read it first too, or every value
        // shifts by one.
        dest.writeString(this.dataType);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.vActor);
        dest.writeString(this.description);
        dest.writeString(this.director);
        dest.writeString(this.region);
        dest.writeString(this.genre);
        dest.writeString(this.category);
        dest.writeString(this.parentCategory);
        dest.writeString(this.smallImage1);
        dest.writeString(this.smallImage2);
        dest.writeString(this.bigImage1);
        dest.writeString(this.bigImage2);
        dest.writeString(this.year);
        dest.writeString(this.length);
        dest.writeString(this.urlStreaming);
        dest.writeString(this.packageName);
        dest.writeString(this.packageCode);
        dest.writeString(this.price);
        dest.writeString(this.clipCode);
        dest.writeString(this.itemCode);
        dest.writeString(this.webUrl);
        dest.writeString(this.trailer);
        // posterImage and thumbImage come last, after trailer, matching their declaration.
        dest.writeString(this.posterImage);
        dest.writeString(this.thumbImage);
    }

    /**
     * Holds twenty-six reads. Adding a field needs a write and a read at matching positions, or
     * each later value lands in the wrong field.
     */
    protected Video(Parcel in) {
        this.dataType = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.vActor = in.readString();
        this.description = in.readString();
        this.director = in.readString();
        this.region = in.readString();
        this.genre = in.readString();
        this.category = in.readString();
        this.parentCategory = in.readString();
        this.smallImage1 = in.readString();
        this.smallImage2 = in.readString();
        this.bigImage1 = in.readString();
        this.bigImage2 = in.readString();
        this.year = in.readString();
        this.length = in.readString();
        this.urlStreaming = in.readString();
        this.packageName = in.readString();
        this.packageCode = in.readString();
        this.price = in.readString();
        this.clipCode = in.readString();
        this.itemCode = in.readString();
        this.webUrl = in.readString();
        this.trailer = in.readString();
        this.posterImage = in.readString();
        this.thumbImage = in.readString();
    }

    /**
     * Android calls this static CREATOR to rebuild a Video, or an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            // Only allocates the array; createFromParcel fills each element.
            return new Video[size];
        }
    };
}
