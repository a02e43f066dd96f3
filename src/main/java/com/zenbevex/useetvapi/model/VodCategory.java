/*
 * Gson fills the fields from the keys named in @SerializedName, so listVod comes from "vod". The
 * public no-arg constructor lets the empty-list default stand when that key is absent. To pass an
 * instance between Android components, writeToParcel and the protected Parcel constructor must
 * move the same fields in the same order, and Android rebuilds instances through CREATOR. The
 * videos travel through VodItem's own writeToParcel and VodItem.CREATOR, so VodItem's parcel order
 * matters here too.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A menu category with its videos; parcelled with them.
 */
public class VodCategory implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("subtype")
    private String subtype;
    @SerializedName("vod")
    private ArrayList<VodItem> listVod = new ArrayList<>();

    public VodCategory() {
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSubtype() {
        return subtype;
    }

    public ArrayList<VodItem> getListVod() {
        return listVod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; VodCategory(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.subtype);
        // The list goes after the five strings, and the constructor reads it in the same place. A
        // field inserted on one side only would shift every later read; for example, code would
        // receive name's value.
        dest.writeTypedList(this.listVod);
    }

    protected VodCategory(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.subtype = in.readString();
        // createTypedArrayList rebuilds each video with VodItem.CREATOR, so it relies on VodItem
        // reading its strings in the order it wrote them.
        this.listVod = in.createTypedArrayList(VodItem.CREATOR);
    }

    public static final Parcelable.Creator<VodCategory> CREATOR = new Parcelable.Creator<VodCategory>() {
        @Override
        public VodCategory createFromParcel(Parcel source) {
            return new VodCategory(source);
        }

        @Override
        public VodCategory[] newArray(int size) {
            return new VodCategory[size];
        }
    };
}
