/*
 * Tracks whether the play-button tap target is still due, as one boolean in a private
 * SharedPreferences file.
 */
package com.zenbevex.persistent;

import android.content.Context;
import android.content.SharedPreferences;

public class TapTargetPreference {

    private static final String PREFS_NAME = "useetv.taptarget";
    private static final String KEY_PLAY_BUTTON = "play_button";

    private SharedPreferences sharedPreferences;

    public TapTargetPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setIsPlayButtonShownForTheFirstTime(boolean value) {
        sharedPreferences.edit().putBoolean(KEY_PLAY_BUTTON, value).apply();
    }

    public boolean isPlayButtonShownForTheFirstTime() {
        // Defaults to true, so a fresh install, or a file wiped by clean, reports true until false
        // is stored.
        return sharedPreferences.getBoolean(KEY_PLAY_BUTTON, true);
    }

    public void clean() {
        sharedPreferences.edit().clear().apply();
    }
}
