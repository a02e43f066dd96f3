/*
 * Gson maps the login answer onto this class: the int "rs", the token and photo strings, and three
 * nested objects, of which UserInfo is defined here. Token, photo and userData have setters so a
 * caller can change them after parsing. rs, userInfo and dataSpeedy can only be read.
 */
package com.zenbevex.useetvapi.response;

import com.google.gson.annotations.SerializedName;
import com.zenbevex.useetvapi.base.BaseResponse;
import com.zenbevex.useetvapi.model.DataSpeedy;
import com.zenbevex.useetvapi.model.UserData;

/**
 * "rs" is an int despite the getter's name: 1 is success, 305 an expired token.
 */
public class LoginResponse extends BaseResponse {
    @SerializedName("rs")
    private int rs;
    @SerializedName("token")
    private String token;
    @SerializedName("photo")
    private String photo;
    @SerializedName("userInfo")
    private UserInfo userInfo;
    @SerializedName("userData")
    private UserData userData;
    @SerializedName("dataSpeedy")
    private DataSpeedy dataSpeedy;

    public int getRs() {
        return rs;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public DataSpeedy getDataSpeedy() {
        return dataSpeedy;
    }

    /**
     * It is static, so Gson can build it without an outer instance. Its four strings come from
     * camelCase keys such as "userAccount" and "userType".
     */
    public static class UserInfo {
        @SerializedName("userAccount")
        private String userAccount;
        @SerializedName("userType")
        private String userType;
        @SerializedName("username")
        private String username;
        @SerializedName("phone")
        private String phone;

        public String getUserAccount() {
            return userAccount;
        }

        public String getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }
    }
}
