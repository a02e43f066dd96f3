package com.zenbevex.useetvapi.base;

import android.os.Parcelable;

/**
 * Common base of the Parcelable models. It carries no state, so a subclass parcels only its own
 * fields.
 */
public abstract class BaseModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
