/*
 * Models an event either as Gson reads it or as built from a home-section Event. It parcels as one
 * int id followed by eight strings, so it can travel in a Bundle and be rebuilt through CREATOR.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An event; dates are "date time" strings.
 */
public class EventItem implements Parcelable {
    /**
     * Gson leaves 0 here when the key is absent; getEventItem instead parses the value from text.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("location")
    private String location;
    /**
     * Kept as raw text; nothing here parses the date or compares it with endDate.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("poster_image")
    private String posterImage;
    @SerializedName("trailer")
    private String trailer;

    public EventItem() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLocation() {
        return location;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getTrailer() {
        return trailer;
    }

    /**
     * Converts a home-section Event, whose id is a decimal string.
     */
    public static EventItem getEventItem(Event event) {
        EventItem item = new EventItem();
        // Integer.parseInt throws NumberFormatException when the Event id is null, empty or not a
        // decimal int. For example, "12a" fails and "42" gives 42.
        item.id = Integer.parseInt(event.geteId());
        item.name = event.geteName();
        // The Event's menu title, not its name or subtitle, becomes the title.
        item.title = event.geteMenuTitle();
        item.desc = event.geteDesc();
        item.location = event.geteLocation();
        item.startDate = event.geteStartDate();
        item.endDate = event.geteEndDate();
        item.posterImage = event.getePosterImage();
        item.trailer = event.geteTrailer();
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; EventItem(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.location);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.posterImage);
        dest.writeString(this.trailer);
    }

    /**
     * The first read is readInt because id is the only int; reading it with readString would
     * misread everything that follows.
     */
    protected EventItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.location = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.posterImage = in.readString();
        this.trailer = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild EventItem values and arrays from a Parcel.
     */
    public static final Parcelable.Creator<EventItem> CREATOR = new Parcelable.Creator<EventItem>() {
        @Override
        public EventItem createFromParcel(Parcel source) {
            return new EventItem(source);
        }

        @Override
        public EventItem[] newArray(int size) {
            return new EventItem[size];
        }
    };
}
