/*
 * Remembers the current radio selection (its id, status and name) in a private SharedPreferences
 * file through one reused Editor. Getters fall back to 0 for the id, null for the status and an
 * empty string for the name.
 */
package com.zenbevex.persistent;

import android.content.Context;
import android.content.SharedPreferences;

public class RadioPreference {

    private final String PREF_NAME = "RadioPrefs.useeTv";
    private final String KEY_RADIO_ID = "radioId";
    private final String KEY_STATUS = "status";
    private final String KEY_NAME = "name";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public RadioPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setRadioId(int value) {
        editor.putInt(KEY_RADIO_ID, value);
        editor.apply();
    }

    public int getRadioId() {
        return sharedPreferences.getInt(KEY_RADIO_ID, 0);
    }

    public void setStatus(String status) {
        editor.putString(KEY_STATUS, status);
        // commit writes to disk synchronously on the calling thread, unlike the apply calls in the
        // other setters.
        editor.commit();
    }

    public String getStatus() {
        return sharedPreferences.getString(KEY_STATUS, null);
    }

    public void setName(String name) {
        editor.putString(KEY_NAME, name).apply();
    }

    public String getName() {
        return sharedPreferences.getString(KEY_NAME, "");
    }

    public void clear() {
        // Drops every key in this file; the commit that follows makes it synchronous.
        editor.clear();
        editor.commit();
    }

}
