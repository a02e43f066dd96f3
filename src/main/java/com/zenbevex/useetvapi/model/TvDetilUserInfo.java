/*
 * Carries one user's account attributes as Gson decodes them from JSON, in 13 String fields
 * matched by their @SerializedName keys, and makes them Parcelable. TvItemDetil nests an instance
 * under its userInfo key and writes it with writeParcelable, which calls writeToParcel here. The
 * Parcel constructor reads the fields back in the order they were written, and CREATOR links the
 * two for the framework.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TvDetilUserInfo implements Parcelable {

    @SerializedName("subscriber_name")
    private String subscriberName;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("register")
    private String register;

    @SerializedName("last_login")
    private String lastLogin;

    @SerializedName("ip_address")
    private String ipAddress;

    @SerializedName("type")
    private String type;

    @SerializedName("status")
    private String status;

    @SerializedName("home_phone")
    private String homePhone;

    @SerializedName("device")
    private String device;

    /**
     * The JSON key is the lower-case onstat while the field and accessors use camel case, so a
     * rename of the field is harmless only while this annotation keeps the key.
     */
    @SerializedName("onstat")
    private String onStat;

    @SerializedName("paket")
    private String paket;

    @SerializedName("product_name")
    private String productName;

    /**
     * Declared as a String, so Gson accepts only a string, number or boolean under bindAccounts;
     * an array or object there makes the whole parse fail.
     */
    @SerializedName("bindAccounts")
    private String bindAccounts;

    public String getSubscriberName() {
        return subscriberName;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getOnStat() {
        return onStat;
    }

    public void setOnStat(String onStat) {
        this.onStat = onStat;
    }

    public String getPaket() {
        return paket;
    }

    public void setPaket(String paket) {
        this.paket = paket;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBindAccounts() {
        return bindAccounts;
    }

    public void setBindAccounts(String bindAccounts) {
        this.bindAccounts = bindAccounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, from subscriberName to bindAccounts, must match the Parcel constructor
        // line for line. Null fields are written as null markers and come back as null.
        dest.writeString(this.subscriberName);
        dest.writeString(this.userId);
        dest.writeString(this.register);
        dest.writeString(this.lastLogin);
        dest.writeString(this.ipAddress);
        dest.writeString(this.type);
        dest.writeString(this.status);
        dest.writeString(this.homePhone);
        dest.writeString(this.device);
        dest.writeString(this.onStat);
        dest.writeString(this.paket);
        dest.writeString(this.productName);
        dest.writeString(this.bindAccounts);
    }

    public TvDetilUserInfo() {
    }

    /**
     * Mirrors writeToParcel. A new field has to be added at the same position in both methods, or
     * every value after it shifts by one.
     */
    protected TvDetilUserInfo(Parcel in) {
        this.subscriberName = in.readString();
        this.userId = in.readString();
        this.register = in.readString();
        this.lastLogin = in.readString();
        this.ipAddress = in.readString();
        this.type = in.readString();
        this.status = in.readString();
        this.homePhone = in.readString();
        this.device = in.readString();
        this.onStat = in.readString();
        this.paket = in.readString();
        this.productName = in.readString();
        this.bindAccounts = in.readString();
    }

    /**
     * Found by name when a TvItemDetil reads its nested userInfo with readParcelable, and when an
     * instance comes out of a Bundle or Intent.
     */
    public static final Parcelable.Creator<TvDetilUserInfo> CREATOR = new Parcelable.Creator<TvDetilUserInfo>() {
        @Override
        public TvDetilUserInfo createFromParcel(Parcel source) {
            return new TvDetilUserInfo(source);
        }

        @Override
        public TvDetilUserInfo[] newArray(int size) {
            return new TvDetilUserInfo[size];
        }
    };
}
