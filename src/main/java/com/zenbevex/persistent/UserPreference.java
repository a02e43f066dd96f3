/*
 * Holds the signed-in user's profile and session data as strings in one private SharedPreferences
 * file. A single Editor made in the constructor serves almost every setter, each putting one key
 * and applying it, so the value is readable at once and written to disk in the background. isLogin
 * derives the login state from the stored access token alone, and clear wipes the whole file,
 * which also makes isLogin false. Getters return null for a missing key, except date of birth,
 * gender and email, which return an empty string.
 */
package com.zenbevex.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class UserPreference {

    private final String KEY_USER_ACCOUNT = "key_user_account";
    private final String KEY_USER_TYPE = "key_user_type";
    private final String KEY_USERNAME = "key_username";
    private final String KEY_PHONE = "key_phone";
    private final String KEY_TELKOM_ID = "key_telkom_id";
    private final String KEY_ACCOUNT_ID = "key_account_id";
    private final String KEY_ACCESS_TOKEN = "key_access_token";
    private final String KEY_USER_PHOTO = "key_user_photo";
    private final String KEY_LOGIN_SOURCE = "key_login_source";
    private final String KEY_FIREBASE_ID = "key_login_id";
    private final String KEY_USERNAME_FIREBASE = "key_username_firebase";
    private final String KEY_USER_PHOTO_FIREBASE = "key_user_photo_firebase";
    private final String KEY_DOB = "key_dob";
    private final String KEY_GENDER = "key_gender";
    private final String KEY_EMAIL = "key_email";
    private final String PREF_NAME = "UserPreference.UseeTv";

    /**
     * Public login-source values; setLoginSource stores any string as given and does not check it
     * against these.
     */
    public static final String SOURCE_FACEBOOK = "source_facebook";
    public static final String SOURCE_EMAIL = "source_email";
    public static final String SOURCE_INDIHOME = "source_indihome";

    private SharedPreferences sharedPreferences;
    /**
     * Shared by most setters for this object's whole life; each apply writes out whatever is
     * pending on it.
     */
    private SharedPreferences.Editor editor;

    public UserPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setUserAccount(String userAccount) {
        // A null value removes the key, so the matching getter returns its default again; the same
        // holds for every setter here.
        editor.putString(KEY_USER_ACCOUNT, userAccount);
        editor.apply();
    }

    public String getUserAccount() {
        return sharedPreferences.getString(KEY_USER_ACCOUNT, null);
    }

    public void setUserType(String userType) {
        editor.putString(KEY_USER_TYPE, userType);
        editor.apply();
    }

    public String getUserType() {
        return sharedPreferences.getString(KEY_USER_TYPE, null);
    }

    public void setUsername(String username) {
        editor.putString(KEY_USERNAME, username);
        editor.apply();
    }

    public String getUsernameFirebase() {
        return sharedPreferences.getString(KEY_USERNAME_FIREBASE, null);
    }

    public void setUsernameFirebase(String usernameFirebase) {
        editor.putString(KEY_USERNAME_FIREBASE, usernameFirebase);
        editor.apply();
    }

    public String getUsername() {
        return sharedPreferences.getString(KEY_USERNAME, null);
    }

    public void setPhone(String phone) {
        editor.putString(KEY_PHONE, phone);
        editor.apply();
    }

    public String getUserPhone() {
        return sharedPreferences.getString(KEY_PHONE, null);
    }

    public void setTelkomId(String token) {
        editor.putString(KEY_TELKOM_ID, token);
        editor.apply();
    }

    public String getTelkomId() {
        return sharedPreferences.getString(KEY_TELKOM_ID, null);
    }

    public void setAccountId(String accountId) {
        editor.putString(KEY_ACCOUNT_ID, accountId);
        editor.apply();
    }

    public String getAccountId() {
        return sharedPreferences.getString(KEY_ACCOUNT_ID, null);
    }

    public void setAccessToken(String token) {
        // Storing null or an empty string here makes isLogin return false.
        editor.putString(KEY_ACCESS_TOKEN, token);
        editor.apply();
    }

    public String getAccessToken() {
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, null);
    }

    public void setUserPhoto(String value) {
        editor.putString(KEY_USER_PHOTO, value);
        editor.apply();
    }

    public String getUserPhotoFirebase() {
        return sharedPreferences.getString(KEY_USER_PHOTO_FIREBASE, null);
    }

    public void setUserPhotoFirebase(String userPhotoFirebase) {
        editor.putString(KEY_USER_PHOTO_FIREBASE, userPhotoFirebase);
        editor.apply();
    }

    public String getUserPhoto() {
        return sharedPreferences.getString(KEY_USER_PHOTO, null);
    }

    public void setLoginSource(String source) {
        editor.putString(KEY_LOGIN_SOURCE, source);
        editor.apply();
    }

    public String getLoginSource() {
        return sharedPreferences.getString(KEY_LOGIN_SOURCE, null);
    }

    public void setFirebaseId(String id) {
        editor.putString(KEY_FIREBASE_ID, id);
        editor.apply();
    }

    public String getFirebaseId() {
        return sharedPreferences.getString(KEY_FIREBASE_ID, null);
    }

    public void clear() {
        // Removes every key in this file, including the access token, so isLogin returns false
        // until a new token is set.
        editor.clear();
        editor.apply();
    }

    public void setDob(String dob) {
        editor.putString(KEY_DOB, dob).apply();
    }

    public String getDob() {
        // Returns an empty string rather than null when unset, so callers can use the value
        // without a null check.
        return sharedPreferences.getString(KEY_DOB, "");
    }

    public void setGender(String gender) {
        editor.putString(KEY_GENDER, gender).apply();
    }

    public String getGender() {
        return sharedPreferences.getString(KEY_GENDER, "");
    }

    public boolean isLogin() {
        // A null and an empty token both count as logged out. No other key is consulted, so a
        // stored username alone does not mean logged in.
        return !TextUtils.isEmpty(getAccessToken());
    }

    public void setEmail(String email) {
        // Uses a new Editor rather than the shared one; both write to the same file, so getEmail
        // sees the value either way.
        sharedPreferences.edit().putString(KEY_EMAIL, email).apply();
    }

    public String getEmail() {
        return sharedPreferences.getString(KEY_EMAIL, "");
    }

}
