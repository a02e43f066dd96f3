package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Header shared by the home sections (the same keys as HomeType). Subclasses write these fields
 * first and read them first, through super.writeToParcel and super(in).
 */
public abstract class BaseHomeItem implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("item_count")
    private int itemCount;

    public BaseHomeItem() {
    }

    protected BaseHomeItem(Parcel in) {
        this.id = in.readInt();
        this.itemCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.itemCount);
    }
}
