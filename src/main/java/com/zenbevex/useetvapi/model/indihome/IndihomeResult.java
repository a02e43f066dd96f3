/*
 * Carries an IndiHome user's profile as Gson reads it: date of birth, email, gender, full name and
 * the "hp" value. All are strings kept exactly as sent, and the class has getters only.
 */
package com.zenbevex.useetvapi.model.indihome;

import com.google.gson.annotations.SerializedName;

public class IndihomeResult {
    @SerializedName("dob")
    private String dob;
    @SerializedName("email")
    private String email;
    @SerializedName("gender")
    private String gender;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("hp")
    private String hp;

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getFullname() {
        return fullname;
    }

    public String getHp() {
        return hp;
    }
}
