/*
 * Adds no fields to BaseHomeItem and leaves all parcelling to it, so that a parcelled item comes
 * back as a WhatsOn through its own CREATOR.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WhatsOn extends BaseHomeItem {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public WhatsOn() {
    }

    protected WhatsOn(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel passes the Parcel to super(in) through the protected constructor.
     */
    public static final Parcelable.Creator<WhatsOn> CREATOR = new Parcelable.Creator<WhatsOn>() {
        @Override
        public WhatsOn createFromParcel(Parcel source) {
            return new WhatsOn(source);
        }

        @Override
        public WhatsOn[] newArray(int size) {
            return new WhatsOn[size];
        }
    };
}
