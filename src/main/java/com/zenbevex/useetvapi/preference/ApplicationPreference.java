/*
 * Keeps an app token and a first-launch flag in a private SharedPreferences file, and reads them
 * back with defaults when they are unset. Each setter writes through the single editor made in the
 * constructor and applies it, so the value is in memory at once and is written to disk in the
 * background.
 */
package com.zenbevex.useetvapi.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationPreference {

    private final String PREFS_NAME = "AppPrefs.useetv";
    private final String KEY_APPLICATION_TOKEN = "app_token";
    private final String KEY_IS_FIRST_TIME_ENTRY = "is_first_time_entry";

    private SharedPreferences sharedPreferences = null;
    private SharedPreferences.Editor editor = null;

    public ApplicationPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setAppToken(String accessToken) {
        editor.putString(KEY_APPLICATION_TOKEN, accessToken);
        editor.apply();
    }

    public String getAppToken() {
        // Null until a token has been stored.
        return sharedPreferences.getString(KEY_APPLICATION_TOKEN, null);
    }

    public void setIsFirstTimeEntry(boolean isFirstTimeEntry) {
        editor.putBoolean(KEY_IS_FIRST_TIME_ENTRY, isFirstTimeEntry).apply();
    }

    public boolean isFirstTimeEntry() {
        // Defaults to true, so a fresh install counts as a first entry until the flag is set to
        // false.
        return sharedPreferences.getBoolean(KEY_IS_FIRST_TIME_ENTRY, true);
    }
}
