/*
 * Adds no fields to BaseHomeItem and only gives the class its own Parcelable identity.
 * writeToParcel and the Parcel constructor pass straight to the parent, and CREATOR rebuilds
 * objects as Happening rather than as the parent type.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Happening extends BaseHomeItem {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public Happening() {
    }

    protected Happening(Parcel in) {
        super(in);

    }

    public static final Parcelable.Creator<Happening> CREATOR = new Parcelable.Creator<Happening>() {
        @Override
        public Happening createFromParcel(Parcel source) {
            return new Happening(source);
        }

        @Override
        public Happening[] newArray(int size) {
            return new Happening[size];
        }
    };
}
