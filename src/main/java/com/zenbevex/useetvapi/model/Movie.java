/*
 * Keeps a movie's id, name and poster image as Gson reads them. It moves them through a Parcel as
 * one int and then two strings, which the protected constructor reads back through CREATOR.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Movie implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("poster_img")
    private String posterImg;

    public Movie() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosterImg() {
        return posterImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; Movie(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.posterImg);
    }

    /**
     * Reading id with readString instead of readInt, or dropping a read, would shift name and
     * posterImg.
     */
    protected Movie(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.posterImg = in.readString();
    }

    /**
     * Android calls this static CREATOR to rebuild Movie values and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Movie> CREATOR = new Parcelable.Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel source) {
            return new Movie(source);
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };
}
