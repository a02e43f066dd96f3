/*
 * Gson reads a video category into four strings: the id, a name from "category_name", an "images"
 * value and a description. It is Parcelable: writeToParcel and the protected constructor move the
 * four strings in one shared order, and CREATOR builds instances from that constructor.
 */
package com.zenbevex.useetvapi.model.worldcup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The id is a decimal string.
 */
public class WorldcupVideoCategory implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("category_name")
    private String categoryName;
    /**
     * A single string, kept exactly as sent under "images".
     */
    @SerializedName("images")
    private String images;
    @SerializedName("description")
    private String description;

    /**
     * Gson builds instances through this public constructor, so any key absent from the JSON
     * leaves its field null.
     */
    public WorldcupVideoCategory() {
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; WorldcupVideoCategory(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.categoryName);
        dest.writeString(this.images);
        dest.writeString(this.description);
    }

    protected WorldcupVideoCategory(Parcel in) {
        // The read order matches writeToParcel, and a null written there comes back as null.
        this.id = in.readString();
        this.categoryName = in.readString();
        this.images = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<WorldcupVideoCategory> CREATOR = new Parcelable.Creator<WorldcupVideoCategory>() {
        @Override
        public WorldcupVideoCategory createFromParcel(Parcel source) {
            return new WorldcupVideoCategory(source);
        }

        @Override
        public WorldcupVideoCategory[] newArray(int size) {
            return new WorldcupVideoCategory[size];
        }
    };
}
