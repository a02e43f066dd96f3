/*
 * Persists the player's brightness and volume as plain ints in a private SharedPreferences file,
 * using one Editor kept from construction. Both getters return 0 until a value is saved, so a
 * stored 0 cannot be told apart from "never set".
 */
package com.zenbevex.persistent;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingPreference {

    private final String PREF_NAME = "AppPrefs.useeTv";
    private final String KEY_BRIGHTNESS = "brightness";
    private final String KEY_VOLUME = "volume";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SettingPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /*Brightness*/
    public void setBrightness(int value) {
        editor.putInt(KEY_BRIGHTNESS, value);
        // No range is checked; any int is stored as given.
        editor.apply();
    }

    public int getBrightness() {
        return sharedPreferences.getInt(KEY_BRIGHTNESS, 0);
    }
    /*End Brightness*/

    /*Volume*/
    public void setVolume(int value) {
        editor.putInt(KEY_VOLUME, value);
        editor.apply();
    }

    public int getVolume() {
        return sharedPreferences.getInt(KEY_VOLUME, 0);
    }
    /*end Volume*/

}
