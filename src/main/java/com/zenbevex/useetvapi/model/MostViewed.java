/*
 * Extends BaseHomeItem with the list of Video entries from the JSON "item" array and keeps that
 * list across parcelling.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MostViewed extends BaseHomeItem {
    @SerializedName("item")
    private ArrayList<Video> listMostViewed = new ArrayList<>();

    public MostViewed() {
    }

    protected MostViewed(Parcel in) {
        // The parent's fields must be read first because writeToParcel writes them first.
        // createTypedArrayList then rebuilds each Video through its CREATOR.
        super(in);
        this.listMostViewed = in.createTypedArrayList(Video.CREATOR);
    }

    public ArrayList<Video> getListMostViewed() {
        return listMostViewed;
    }

    public void setListMostViewed(ArrayList<Video> listMostViewed) {
        this.listMostViewed = listMostViewed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the size and then each Video. A null list is written as a marker
        // and read back as null, not as the empty list the field starts with.
        dest.writeTypedList(this.listMostViewed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MostViewed> CREATOR = new Parcelable.Creator<MostViewed>() {
        @Override
        public MostViewed createFromParcel(Parcel source) {
            return new MostViewed(source);
        }

        @Override
        public MostViewed[] newArray(int size) {
            return new MostViewed[size];
        }
    };
}
