/*
 * Caches three JSON strings, for TV channels, banners and home content, in one private
 * SharedPreferences file so they can be read back later. Each setter writes with apply, so the
 * getters see the new value at once while it reaches disk in the background.
 */
package com.zenbevex.persistent;

import android.content.Context;
import android.content.SharedPreferences;

public class ContentCacheManager {

    private final String PREF_CACHE_NAME = "ContentCachePref";
    private final String KEY_CACHE_TVCHANNEL = "CacheTvChannel";
    private final String KEY_CACHE_BANNER = "BannerCache";
    private final String KEY_HOME_CONTENT = "HomeContent";

    private Context context;
    private SharedPreferences preferences;

    public ContentCacheManager(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences(PREF_CACHE_NAME, Context.MODE_PRIVATE);
    }

    public void setCacheTvChannel(String json) {
        preferences.edit().putString(KEY_CACHE_TVCHANNEL, json).apply();
    }

    public String getCacheTvChannel() {
        // Null means nothing has been cached yet or the entry was cleared.
        return preferences.getString(KEY_CACHE_TVCHANNEL, null);
    }

    public void setCacheBanner(String json) {
        preferences.edit().putString(KEY_CACHE_BANNER, json).apply();
    }

    public String getCacheBanner() {
        return preferences.getString(KEY_CACHE_BANNER, null);
    }

    public void setCacheHomeContent(String json) {
        preferences.edit().putString(KEY_HOME_CONTENT, json).apply();
    }

    public String getCacheHomeContent() {
        return preferences.getString(KEY_HOME_CONTENT, null);
    }

    public void clearCacheTV() {
        // Putting null removes the key, so getCacheTvChannel returns null again; the banner and
        // home entries are kept.
        preferences.edit().putString(KEY_CACHE_TVCHANNEL, null).apply();
    }

    public void clear() {
        // Wipes all three entries in this file at once.
        preferences.edit().clear().apply();
    }

}
