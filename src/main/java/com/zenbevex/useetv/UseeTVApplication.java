package com.zenbevex.useetv;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.orm.SugarContext;
import com.zenbevex.useetvapi.model.TvChannel;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The app's Application: starts the database and the default font, keeps the three analytics
 * trackers and the TV channel list of the running process.
 */
public class UseeTVApplication extends Application {
    /** The code names the trackers but not their property ids: these name them. */
    private static final String DEFAULT_TRACKING_ID = "UseeTV";
    private static final String USEETV_92_TRACKING_ID = "UseeTv92";
    private static final String USEETV_91_TRACKING_ID = "UseeTv91";

    private Tracker defaultTracker;
    private Tracker useeTv92Tracker;
    private Tracker useeTv91Tracker;

    /**
     * Null until a channel list has been fetched in this process.
     */
    private ArrayList<TvChannel> tvChannels;

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/raleway_bold.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    public synchronized Tracker getDefaultTracker() {
        if (defaultTracker == null) {
            defaultTracker = GoogleAnalytics.getInstance(this).newTracker(DEFAULT_TRACKING_ID);
        }
        return defaultTracker;
    }

    public synchronized Tracker getUseeTv92Tracker() {
        if (useeTv92Tracker == null) {
            useeTv92Tracker = GoogleAnalytics.getInstance(this).newTracker(USEETV_92_TRACKING_ID);
        }
        return useeTv92Tracker;
    }

    public synchronized Tracker getUseeTv91Tracker() {
        if (useeTv91Tracker == null) {
            useeTv91Tracker = GoogleAnalytics.getInstance(this).newTracker(USEETV_91_TRACKING_ID);
        }
        return useeTv91Tracker;
    }

    public ArrayList<TvChannel> getTvChannels() {
        return tvChannels;
    }

    public void setTvChannels(ArrayList<TvChannel> tvChannels) {
        this.tvChannels = tvChannels;
    }
}
