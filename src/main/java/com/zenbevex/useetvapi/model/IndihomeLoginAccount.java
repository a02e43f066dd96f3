/*
 * Holds the signed-in account's token, session and profile data, and passes it between components
 * as a Parcelable. The data is filled either by Gson from a login response or by map from an
 * IndihomeResponse. Seven fields carry explicit JSON keys, and Gson matches the other four by
 * their field names. writeToParcel and the Parcel constructor move all eleven values in one fixed
 * order, with resultCode and sessionId written as ints.
 */
package com.zenbevex.useetvapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.model.indihome.IndihomeResponse;

public class IndihomeLoginAccount implements Parcelable {
    @SerializedName("userToken")
    private String userToken;

    @SerializedName("resultCode")
    private int resultCode;

    @SerializedName("sessionId")
    private int sessionId;

    @SerializedName("resultMessage")
    private String resultMessage;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("photo")
    private String photo;

    /**
     * These four fields have no SerializedName, so Gson reads them only from JSON keys spelled
     * exactly dob, phoneNumber, gender and indihomeNo; map also sets them from the response.
     */
    private String dob;
    private String phoneNumber;
    private String gender;
    private String indihomeNo;

    public String getIndihomeNo() {
        return indihomeNo;
    }

    public void setIndihomeNo(String indihomeNo) {
        this.indihomeNo = indihomeNo;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public IndihomeLoginAccount() {
    }

    /**
     * Builds an account from two sources. The response's nested result supplies dob, email,
     * gender, fullname and hp; the top level supplies the number, token, session id and photo.
     * resultCode and resultMessage are not copied, so they stay 0 and null. getIndihomeResult() is
     * called once per field, so a response without that nested result throws NullPointerException
     * on the first copy.
     */
    public static IndihomeLoginAccount map(IndihomeResponse response) {
        IndihomeLoginAccount account = new IndihomeLoginAccount();
        account.setDob(response.getIndihomeResult().getDob());
        account.setEmail(response.getIndihomeResult().getEmail());
        account.setGender(response.getIndihomeResult().getGender());
        account.setIndihomeNo(response.getNoIndihome());
        account.setName(response.getIndihomeResult().getFullname());
        account.setPhoneNumber(response.getIndihomeResult().getHp());
        account.setUserToken(response.getUserToken());
        // Integer.valueOf followed by auto-unboxing stores the session id as an int. If
        // getSessionId returns text, anything that is not a plain decimal integer in int range
        // throws NumberFormatException and stops the mapping.
        account.setSessionId(Integer.valueOf(response.getSessionId()));
        account.setPhoto(response.getPhoto());
        return account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userToken);
        // resultCode and sessionId use writeInt, so the constructor must read them with readInt at
        // the same two positions. Mixing string and int calls there misreads every later field.
        dest.writeInt(this.resultCode);
        dest.writeInt(this.sessionId);
        dest.writeString(this.resultMessage);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.photo);
        dest.writeString(this.dob);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.gender);
        dest.writeString(this.indihomeNo);
    }

    protected IndihomeLoginAccount(Parcel in) {
        this.userToken = in.readString();
        this.resultCode = in.readInt();
        this.sessionId = in.readInt();
        this.resultMessage = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.photo = in.readString();
        this.dob = in.readString();
        this.phoneNumber = in.readString();
        this.gender = in.readString();
        this.indihomeNo = in.readString();
    }

    public static final Parcelable.Creator<IndihomeLoginAccount> CREATOR = new Parcelable.Creator<IndihomeLoginAccount>() {
        @Override
        public IndihomeLoginAccount createFromParcel(Parcel source) {
            return new IndihomeLoginAccount(source);
        }

        @Override
        public IndihomeLoginAccount[] newArray(int size) {
            return new IndihomeLoginAccount[size];
        }
    };
}
