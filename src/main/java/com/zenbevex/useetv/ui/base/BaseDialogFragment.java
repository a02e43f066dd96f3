/*
 * Gives dialog fragments helpers shared with the activity base. onCreate keeps the host activity's
 * application and builds user and setting preferences; the tracker getters and screen-view methods
 * read that application. One progress dialog is created lazily and reused for every later call.
 */
package com.zenbevex.useetv.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zenbevex.persistent.SettingPreference;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.UseeTVApplication;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Preference
     */

    public UserPreference userPreference;
    public SettingPreference settingPreference;
    private ProgressDialog mProgressDialog;

    private UseeTVApplication useeTVApplication;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() is non-null here because onCreate runs after attach; the tracker methods
        // depend on this field and fail if called before onCreate.
        useeTVApplication = (UseeTVApplication) getActivity().getApplication();
        userPreference = new UserPreference(getActivity());
        settingPreference = new SettingPreference(getActivity());
    }

    public void showProgressDialog(String message) {
        // Created on first use and kept, so repeat calls only change the message and show the same
        // dialog, and dismissProgressDialog always reaches it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCancelable(true);
        }

        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void loadImage(Context context, String url, ImageView view) {
        // Uses a plain colorBackground placeholder and sets no error drawable, unlike the activity
        // and fragment bases.
        Glide.with(context).load("https://images.useetv.com/" + url)
                .placeholder(new ColorDrawable(ContextCompat.getColor(context,R.color.colorBackground))).into(view);
    }

    /**
     * Google Analytics
     */
    public Tracker getDefaultTracker() {
        return useeTVApplication.getDefaultTracker();
    }

    /**
     * Google Analytics
     */
    public void trackScreenView(final String screenName) {
        // The screen name is set before the hit is sent, and the tracker keeps it for later hits.
        Log.d("GoogleAnalytics", "UseeTV:" + screenName);
        getDefaultTracker().setScreenName(screenName);
        getDefaultTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Google Analytics
     */
    public void trackUseeTv92ScreenView(final String screenName) {
        Log.d("GoogleAnalytics", "UseeTV:" + screenName);
        getUseeTv92Tracker().setScreenName(screenName);
        getUseeTv92Tracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Google Analytics
     */
    public void trackUseeTv91ScreenView(final String screenName) {
        Log.d("GoogleAnalytics", "UseeTV:" + screenName);
        getUseeTv91Tracker().setScreenName(screenName);
        getUseeTv91Tracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Google Analytics
     */
    public Tracker getUseeTv92Tracker() {
        return useeTVApplication.getUseeTv92Tracker();
    }

    /**
     * Google Analytics
     */
    public Tracker getUseeTv91Tracker() {
        return useeTVApplication.getUseeTv91Tracker();
    }


}
