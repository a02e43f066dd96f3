/*
 * Keeps network and identity strings for one account in a private SharedPreferences file. One
 * Editor is created in the constructor and reused by every setter; each setter puts a single key
 * and applies it. The getters read from the same preferences object and return null when a key was
 * never written.
 */
package com.zenbevex.persistent;

import android.content.Context;
import android.content.SharedPreferences;

public class IndihomePreference {

    private final String KEY_IPADDRESS = "IPADDRESS";
    private final String KEY_SOURCEIP = "SOURCEIP";
    private final String KEY_USERID = "USERID";
    private final String KEY_SESSION_ID = "USERID";
    private final String PREFS_NAME = "IndihomePrefs";

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public IndihomePreference(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setIpAddress(String ipAddress) {
        // A null value removes the key, so the matching getter returns null again; the same holds
        // for every setter here.
        editor.putString(KEY_IPADDRESS, ipAddress);
        editor.apply();
    }

    public String getIpAddress() {
        return preferences.getString(KEY_IPADDRESS, null);
    }

    public void setIndihomeSessionId(String sessionId) {
        editor.putString(KEY_USERID, sessionId);
        editor.apply();
    }

    public String getIndihomeSessionId() {
        return preferences.getString(KEY_USERID, null);
    }

    public void setSourceIp(String sourceIp) {
        editor.putString(KEY_SOURCEIP, sourceIp);
        editor.apply();
    }

    public String getSourceIp() {
        return preferences.getString(KEY_SOURCEIP, null);
    }

    public void setUserId(String userId) {
        editor.putString(KEY_USERID, userId);
        editor.apply();
    }

    public String getUserId() {
        return preferences.getString(KEY_USERID, null);
    }

}
