/*
 * Models one e-concert event. Gson fills it from JSON keys through @SerializedName, Android can
 * pass it between components through the Parcelable methods, and transform builds one from a
 * purchase-history detail record. Parcel writing and reading walk the same fourteen string fields
 * in the same order, and CREATOR hands the Parcel to the protected constructor. Every field except
 * isPurchased is a plain string, so dates and price keep the server text without any parsing.
 */
package com.zenbevex.useetvapi.model.econcert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryDetailItem;

public class EconcertItem implements Parcelable {
    /**
     * Status is stored as raw text, and nothing in this class restricts its values.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("poster_image")
    private String posterImage;

    @SerializedName("big_image2")
    private String bigImage2;

    @SerializedName("big_image1")
    private String bigImage1;

    @SerializedName("small_image2")
    private String smallImage2;

    @SerializedName("small_image1")
    private String smallImage1;

    @SerializedName("location")
    private String location;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("event_desc")
    private String eventDesc;

    @SerializedName("event_name")
    private String eventName;

    @SerializedName("event_code")
    private String eventCode;

    @SerializedName("event_id")
    private String eventId;

    @SerializedName("price")
    private String price;

    /**
     * This is a primitive boolean, so it reads false whenever the JSON has no is_purchased key or
     * the object was built with the no-arg constructor.
     */
    @SerializedName("is_purchased")
    private boolean isPurchased;

    /**
     * Gson binds by the annotated field, not by accessors, so these accessor names have no effect
     * on JSON mapping.
     */
    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getBigImage2() {
        return bigImage2;
    }

    public void setBigImage2(String bigImage2) {
        this.bigImage2 = bigImage2;
    }

    public String getBigImage1() {
        return bigImage1;
    }

    public void setBigImage1(String bigImage1) {
        this.bigImage1 = bigImage1;
    }

    public String getSmallImage2() {
        return smallImage2;
    }

    public void setSmallImage2(String smallImage2) {
        this.smallImage2 = smallImage2;
    }

    public String getSmallImage1() {
        return smallImage1;
    }

    public void setSmallImage1(String smallImage1) {
        this.smallImage1 = smallImage1;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Returning 0 tells the framework the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.posterImage);
        dest.writeString(this.bigImage2);
        dest.writeString(this.bigImage1);
        dest.writeString(this.smallImage2);
        dest.writeString(this.smallImage1);
        dest.writeString(this.location);
        dest.writeString(this.endDate);
        dest.writeString(this.startDate);
        dest.writeString(this.eventDesc);
        dest.writeString(this.eventName);
        dest.writeString(this.eventCode);
        dest.writeString(this.eventId);
        dest.writeString(this.price);
    }

    /**
     * Gson and transform both use this constructor, so every string starts null and isPurchased
     * starts false.
     */
    public EconcertItem() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. For example, the seventh read
     * yields location only because location was the seventh write.
     */
    protected EconcertItem(Parcel in) {
        this.status = in.readString();
        this.posterImage = in.readString();
        this.bigImage2 = in.readString();
        this.bigImage1 = in.readString();
        this.smallImage2 = in.readString();
        this.smallImage1 = in.readString();
        this.location = in.readString();
        this.endDate = in.readString();
        this.startDate = in.readString();
        this.eventDesc = in.readString();
        this.eventName = in.readString();
        this.eventCode = in.readString();
        this.eventId = in.readString();
        this.price = in.readString();
    }

    /**
     * The framework looks up this public static field by name to rebuild instances. newArray
     * supplies typed arrays when an array of items is parcelled.
     */
    public static final Parcelable.Creator<EconcertItem> CREATOR = new Parcelable.Creator<EconcertItem>() {
        @Override
        public EconcertItem createFromParcel(Parcel source) {
            return new EconcertItem(source);
        }

        @Override
        public EconcertItem[] newArray(int size) {
            return new EconcertItem[size];
        }
    };

    /**
     * Copies the event identity, description, location, dates, price and five image links from a
     * purchase-history detail into a new item. Status is not copied, so it stays null, and
     * isPurchased stays false. The source is read without a null check, so a null argument throws
     * NullPointerException on the first getter call.
     */
    public static EconcertItem transform(PurchaseHistoryDetailItem purchaseHistoryDetailItem) {
        EconcertItem econcertItem = new EconcertItem();
        econcertItem.setBigImage1(purchaseHistoryDetailItem.getBigImage1());
        econcertItem.setBigImage2(purchaseHistoryDetailItem.getBigImage2());
        econcertItem.setEndDate(purchaseHistoryDetailItem.getEndDate());
        econcertItem.setEventCode(purchaseHistoryDetailItem.getEventCode());
        econcertItem.setEventDesc(purchaseHistoryDetailItem.getEventDesc());
        econcertItem.setEventId(purchaseHistoryDetailItem.getEventId());
        econcertItem.setEventName(purchaseHistoryDetailItem.getEventName());
        econcertItem.setLocation(purchaseHistoryDetailItem.getLocation());
        econcertItem.setPosterImage(purchaseHistoryDetailItem.getPosterImage());
        econcertItem.setPrice(purchaseHistoryDetailItem.getPrice());
        econcertItem.setStartDate(purchaseHistoryDetailItem.getStartDate());
        econcertItem.setEndDate(purchaseHistoryDetailItem.getEndDate());
        econcertItem.setSmallImage1(purchaseHistoryDetailItem.getSmallImage1());
        econcertItem.setSmallImage2(purchaseHistoryDetailItem.getSmallImage2());
        return econcertItem;
    }

}
