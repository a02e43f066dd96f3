/*
 * Models a premium VOD category that can nest child categories of the same type under the detail
 * key. This forms a tree that Gson builds from JSON and Android can parcel. writeToParcel writes
 * seven strings and then the child list, and each child writes itself the same way, so parceling
 * recurses down the whole tree. The Parcel constructor mirrors this by calling CREATOR for every
 * child.
 */
package com.zenbevex.useetvapi.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PremiumVodCategory implements Parcelable {
    @SerializedName("vod_category_id")
    private String vodCategoryId;

    @SerializedName("vod_category_name")
    private String vodCategoryName;

    @SerializedName("small_image_1")
    private String smallImage1;

    @SerializedName("small_image_2")
    private String smallImage2;

    @SerializedName("big_image_1")
    private String bigImage1;

    @SerializedName("big_image_2")
    private String bigImage2;

    @SerializedName("poster_image")
    private String posterImage;

    /**
     * The list starts empty for objects built by the no-arg constructor. The Parcel constructor
     * replaces it with whatever createTypedArrayList returns, which is null if a null list was
     * written.
     */
    @SerializedName("detail")
    private ArrayList<PremiumVodCategory> premiumVodCategories = new ArrayList<>();

    public PremiumVodCategory() {
    }

    /**
     * Reads seven strings in write order, then the child list. Each child is rebuilt by this same
     * constructor through CREATOR, so a three-level tree is read depth first, finishing a child's
     * own children before moving to its next sibling.
     */
    protected PremiumVodCategory(Parcel in) {
        this.vodCategoryId = in.readString();
        this.vodCategoryName = in.readString();
        this.smallImage1 = in.readString();
        this.smallImage2 = in.readString();
        this.bigImage1 = in.readString();
        this.bigImage2 = in.readString();
        this.posterImage = in.readString();
        this.premiumVodCategories = in.createTypedArrayList(PremiumVodCategory.CREATOR);
    }

    /**
     * Creator here resolves to Parcelable.Creator, which is inherited as a member of the
     * implemented interface.
     */
    public static final Creator<PremiumVodCategory> CREATOR = new Creator<PremiumVodCategory>() {
        @Override
        public PremiumVodCategory createFromParcel(Parcel in) {
            return new PremiumVodCategory(in);
        }

        @Override
        public PremiumVodCategory[] newArray(int size) {
            return new PremiumVodCategory[size];
        }
    };

    /**
     * Returns the live child list, so a caller that adds to it changes this category's tree
     * directly.
     */
    public ArrayList<PremiumVodCategory> getPremiumVodCategories() {
        return premiumVodCategories;
    }

    public void setPremiumVodCategories(ArrayList<PremiumVodCategory> premiumVodCategories) {
        this.premiumVodCategories = premiumVodCategories;
    }

    public String getVodCategoryId() {
        return vodCategoryId;
    }

    public void setVodCategoryId(String vodCategoryId) {
        this.vodCategoryId = vodCategoryId;
    }

    public String getVodCategoryName() {
        return vodCategoryName;
    }

    public void setVodCategoryName(String vodCategoryName) {
        this.vodCategoryName = vodCategoryName;
    }

    public String getSmallImage1() {
        return smallImage1;
    }

    public void setSmallImage1(String smallImage1) {
        this.smallImage1 = smallImage1;
    }

    public String getSmallImage2() {
        return smallImage2;
    }

    public void setSmallImage2(String smallImage2) {
        this.smallImage2 = smallImage2;
    }

    public String getBigImage1() {
        return bigImage1;
    }

    public void setBigImage1(String bigImage1) {
        this.bigImage1 = bigImage1;
    }

    public String getBigImage2() {
        return bigImage2;
    }

    public void setBigImage2(String bigImage2) {
        this.bigImage2 = bigImage2;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vodCategoryId);
        dest.writeString(this.vodCategoryName);
        dest.writeString(this.smallImage1);
        dest.writeString(this.smallImage2);
        dest.writeString(this.bigImage1);
        dest.writeString(this.bigImage2);
        dest.writeString(this.posterImage);
        // Writes the count and then each child through its own writeToParcel. The tree must be
        // acyclic, because a category that reaches itself through detail would recurse without
        // end.
        dest.writeTypedList(this.premiumVodCategories);
    }
}
