/*
 * Holds one premium video-on-demand entry as Gson maps it from JSON keys such as "vod_id" and
 * "vod_price". It can also be passed between Android components as a Parcel. Every field is a
 * String, including price, premium flag and rating, so callers parse any number or flag
 * themselves. writeToParcel and the Parcel constructor move the fourteen fields in the same fixed
 * order, and CREATOR is how the platform reaches that constructor.
 */
package com.zenbevex.useetvapi.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PremiumVodItem implements Parcelable {

    @SerializedName("vod_id")
    private String vodId;

    @SerializedName("vod_name")
    private String vodName;

    @SerializedName("vod_description")
    private String vodDescription;

    @SerializedName("vod_slug")
    private String vodSlug;

    @SerializedName("vod_small_image1")
    private String vodSmallImage1;

    @SerializedName("vod_small_image2")
    private String vodSmallImage2;

    @SerializedName("vod_big_image1")
    private String vodBigImage1;

    @SerializedName("vod_big_image2")
    private String vodBigImage2;

    @SerializedName("vod_poster_image")
    private String vodPosterImage;

    /**
     * Kept as the raw JSON text with no numeric parsing, so a value like "15000" comes back from
     * getVodPrice exactly as received, and a missing key leaves it null.
     */
    @SerializedName("vod_price")
    private String vodPrice;

    @SerializedName("vod_genre")
    private String vodGenre;

    /**
     * A String rather than a boolean, so getIsPremium returns whatever text the JSON carried, or
     * null when the key is absent.
     */
    @SerializedName("is_premium")
    private String isPremium;

    @SerializedName("vod_rating")
    private String vodRating;

    @SerializedName("vod_restrict_status")
    private String vodRestrictStatus;

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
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

    public String getVodSlug() {
        return vodSlug;
    }

    public void setVodSlug(String vodSlug) {
        this.vodSlug = vodSlug;
    }

    public String getVodSmallImage1() {
        return vodSmallImage1;
    }

    public void setVodSmallImage1(String vodSmallImage1) {
        this.vodSmallImage1 = vodSmallImage1;
    }

    public String getVodSmallImage2() {
        return vodSmallImage2;
    }

    public void setVodSmallImage2(String vodSmallImage2) {
        this.vodSmallImage2 = vodSmallImage2;
    }

    public String getVodBigImage1() {
        return vodBigImage1;
    }

    public void setVodBigImage1(String vodBigImage1) {
        this.vodBigImage1 = vodBigImage1;
    }

    public String getVodBigImage2() {
        return vodBigImage2;
    }

    public void setVodBigImage2(String vodBigImage2) {
        this.vodBigImage2 = vodBigImage2;
    }

    public String getVodPosterImage() {
        return vodPosterImage;
    }

    public void setVodPosterImage(String vodPosterImage) {
        this.vodPosterImage = vodPosterImage;
    }

    public String getVodPrice() {
        return vodPrice;
    }

    public void setVodPrice(String vodPrice) {
        this.vodPrice = vodPrice;
    }

    public String getVodGenre() {
        return vodGenre;
    }

    public void setVodGenre(String vodGenre) {
        this.vodGenre = vodGenre;
    }

    public String getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(String isPremium) {
        this.isPremium = isPremium;
    }

    public String getVodRating() {
        return vodRating;
    }

    public void setVodRating(String vodRating) {
        this.vodRating = vodRating;
    }

    public String getVodRestrictStatus() {
        return vodRestrictStatus;
    }

    public void setVodRestrictStatus(String vodRestrictStatus) {
        this.vodRestrictStatus = vodRestrictStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vodId);
        dest.writeString(this.vodName);
        dest.writeString(this.vodDescription);
        dest.writeString(this.vodSlug);
        dest.writeString(this.vodSmallImage1);
        dest.writeString(this.vodSmallImage2);
        dest.writeString(this.vodBigImage1);
        dest.writeString(this.vodBigImage2);
        dest.writeString(this.vodPosterImage);
        dest.writeString(this.vodPrice);
        dest.writeString(this.vodGenre);
        dest.writeString(this.isPremium);
        dest.writeString(this.vodRating);
        dest.writeString(this.vodRestrictStatus);
    }

    /**
     * Leaves every field null. Gson uses this constructor when it exists, and code building an
     * item by hand fills it through the setters.
     */
    public PremiumVodItem() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, from vodId first to vodRestrictStatus
     * fourteenth. It is protected, so outside code rebuilds instances through CREATOR.
     */
    protected PremiumVodItem(Parcel in) {
        this.vodId = in.readString();
        this.vodName = in.readString();
        this.vodDescription = in.readString();
        this.vodSlug = in.readString();
        this.vodSmallImage1 = in.readString();
        this.vodSmallImage2 = in.readString();
        this.vodBigImage1 = in.readString();
        this.vodBigImage2 = in.readString();
        this.vodPosterImage = in.readString();
        this.vodPrice = in.readString();
        this.vodGenre = in.readString();
        this.isPremium = in.readString();
        this.vodRating = in.readString();
        this.vodRestrictStatus = in.readString();
    }

    /**
     * The Parcelable contract requires this public static field. Android calls createFromParcel to
     * rebuild an item and newArray to size typed arrays; for example, newArray(3) returns three
     * null slots.
     */
    public static final Creator<PremiumVodItem> CREATOR = new Creator<PremiumVodItem>() {
        @Override
        public PremiumVodItem createFromParcel(Parcel source) {
            return new PremiumVodItem(source);
        }

        @Override
        public PremiumVodItem[] newArray(int size) {
            return new PremiumVodItem[size];
        }
    };
}
