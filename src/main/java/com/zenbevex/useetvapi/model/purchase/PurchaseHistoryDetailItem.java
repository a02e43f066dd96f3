/*
 * Gson fills thirteen string fields from snake_case keys such as "event_id" and "start_date".
 * Dates and price are kept as the strings sent, with no parsing, and getters expose them
 * unchanged. Parceling copies the thirteen strings out in writeToParcel and back in through the
 * protected constructor in the same sequence. CREATOR is the entry point Android uses to rebuild
 * one instance or an array of them.
 */
package com.zenbevex.useetvapi.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An e-concert of a purchase, with the keys of EconcertItem.
 */
public class PurchaseHistoryDetailItem implements Parcelable {
    @SerializedName("big_image1")
    private String bigImage1;
    @SerializedName("big_image2")
    private String bigImage2;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("event_code")
    private String eventCode;
    @SerializedName("event_desc")
    private String eventDesc;
    @SerializedName("event_id")
    private String eventId;
    @SerializedName("event_name")
    private String eventName;
    @SerializedName("location")
    private String location;
    @SerializedName("poster_image")
    private String posterImage;
    /**
     * Kept as text, so callers that compare or add prices must parse it first.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("small_image1")
    private String smallImage1;
    @SerializedName("small_image2")
    private String smallImage2;

    /**
     * Gson uses this constructor, so fields absent from the JSON stay null.
     */
    public PurchaseHistoryDetailItem() {
    }

    public String getBigImage1() {
        return bigImage1;
    }

    public String getBigImage2() {
        return bigImage2;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getLocation() {
        return location;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getPrice() {
        return price;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSmallImage1() {
        return smallImage1;
    }

    public String getSmallImage2() {
        return smallImage2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; PurchaseHistoryDetailItem(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String written with writeString, so swapping two lines here raises no
        // error at runtime. The values just land in the wrong fields; for example, bigImage2 would
        // be read into bigImage1.
        dest.writeString(this.bigImage1);
        dest.writeString(this.bigImage2);
        dest.writeString(this.endDate);
        dest.writeString(this.eventCode);
        dest.writeString(this.eventDesc);
        dest.writeString(this.eventId);
        dest.writeString(this.eventName);
        dest.writeString(this.location);
        dest.writeString(this.posterImage);
        dest.writeString(this.price);
        dest.writeString(this.startDate);
        dest.writeString(this.smallImage1);
        dest.writeString(this.smallImage2);
    }

    /**
     * The reads mirror the writes one for one. A new field must go at the same position in both
     * lists.
     */
    protected PurchaseHistoryDetailItem(Parcel in) {
        this.bigImage1 = in.readString();
        this.bigImage2 = in.readString();
        this.endDate = in.readString();
        this.eventCode = in.readString();
        this.eventDesc = in.readString();
        this.eventId = in.readString();
        this.eventName = in.readString();
        this.location = in.readString();
        this.posterImage = in.readString();
        this.price = in.readString();
        this.startDate = in.readString();
        this.smallImage1 = in.readString();
        this.smallImage2 = in.readString();
    }

    /**
     * Parcel looks this field up by the exact name CREATOR, so it must stay public, static and
     * named so.
     */
    public static final Parcelable.Creator<PurchaseHistoryDetailItem> CREATOR = new Parcelable.Creator<PurchaseHistoryDetailItem>() {
        @Override
        public PurchaseHistoryDetailItem createFromParcel(Parcel source) {
            return new PurchaseHistoryDetailItem(source);
        }

        @Override
        public PurchaseHistoryDetailItem[] newArray(int size) {
            return new PurchaseHistoryDetailItem[size];
        }
    };
}
