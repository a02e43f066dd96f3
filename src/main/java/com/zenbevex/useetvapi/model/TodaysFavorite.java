/*
 * Extends BaseHomeItem with a list of TvShow entries that Gson reads from the JSON key "item", and
 * carries both through Android Parcels.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TodaysFavorite extends BaseHomeItem {
    /**
     * The list starts empty, so a missing "item" key gives an empty list instead of null.
     */
    @SerializedName("item")
    private ArrayList<TvShow> listTvShow = new ArrayList<>();

    public TodaysFavorite() {
    }

    /**
     * Base fields come off the Parcel before the list, mirroring writeToParcel, which calls super
     * first; the two orders must stay the same.
     */
    protected TodaysFavorite(Parcel in) {
        super(in);
        listTvShow = in.createTypedArrayList(TvShow.CREATOR);
    }

    public ArrayList<TvShow> getListTvShow() {
        return listTvShow;
    }

    public void setListTvShow(ArrayList<TvShow> listTvShow) {
        this.listTvShow = listTvShow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(listTvShow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TodaysFavorite> CREATOR = new Parcelable.Creator<TodaysFavorite>() {
        @Override
        public TodaysFavorite createFromParcel(Parcel in) {
            return new TodaysFavorite(in);
        }

        @Override
        public TodaysFavorite[] newArray(int size) {
            return new TodaysFavorite[size];
        }
    };
}
