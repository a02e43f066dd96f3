/*
 * Adds a list of Video entries, which Gson reads from the JSON key "item", to the fields inherited
 * from BaseHomeItem. It makes the whole object parcelable.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewRelease extends BaseHomeItem {
    @SerializedName("item")
    private ArrayList<Video> listNewRelease = new ArrayList<>();

    public NewRelease() {
    }

    /**
     * Reads the parent's fields first and the list second, matching the order writeToParcel writes
     * them; swapping either side misaligns every later read.
     */
    protected NewRelease(Parcel in) {
        super(in);
        listNewRelease = in.createTypedArrayList(Video.CREATOR);
    }


    public ArrayList<Video> getListNewRelease() {
        return listNewRelease;
    }

    public void setListNewRelease(ArrayList<Video> listNewRelease) {
        this.listNewRelease = listNewRelease;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(listNewRelease);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewRelease> CREATOR = new Parcelable.Creator<NewRelease>() {
        @Override
        public NewRelease createFromParcel(Parcel in) {
            return new NewRelease(in);
        }

        @Override
        public NewRelease[] newArray(int size) {
            return new NewRelease[size];
        }
    };
}
