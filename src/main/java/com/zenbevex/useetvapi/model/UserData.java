/*
 * Mutable profile model. Gson reads it under the keys shown, and the setters let code fill or
 * change each value.
 */
package com.zenbevex.useetvapi.model;

import com.google.gson.annotations.SerializedName;

public class UserData {
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("email")
    private String email;
    @SerializedName("gender")
    private String gender;
    /**
     * The dob key maps here, and the date stays raw text.
     */
    @SerializedName("dob")
    private String dateOfBirth;
    /**
     * The no_hp key maps to hp, which is exposed through getHp and setHp.
     */
    @SerializedName("no_hp")
    private String hp;

    /**
     * Gson uses this constructor, so absent keys leave the fields null.
     */
    public UserData() {
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getHp() {
        return hp;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }
}
