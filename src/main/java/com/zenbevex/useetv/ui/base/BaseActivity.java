/*
 * Provides a shared activity base that subclasses extend for common setup and helpers. onCreate
 * builds the preference and cache helpers as public fields and keeps the application instance,
 * whose trackers back every analytics method; both stay null until onCreate runs. Other helpers
 * style titles and tab labels with bundled fonts, load images by relative path with Glide, show
 * and dismiss a progress dialog held in one field, and write text into the empty and error views
 * of a MultiStateView.
 */
package com.zenbevex.useetv.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.kennyc.view.MultiStateView;
import com.zenbevex.persistent.ContentCacheManager;
import com.zenbevex.persistent.IndihomePreference;
import com.zenbevex.persistent.SettingPreference;
import com.zenbevex.persistent.TapTargetPreference;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.UseeTVApplication;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.ui.view.TypefaceSpan;
import com.zenbevex.useetvapi.preference.ApplicationPreference;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Source
     */
    public static final String SOURCE_FACEBOOK = "facebook";
    public static final String SOURCE_GOOGLE = "google";
    public static final String SOURCE_TWITTER = "twitter";
    public static final String SOURCE_INDIHOME = "indihome";

    /**
     * Preference
     */
    public ApplicationPreference applicationPreference;
    public UserPreference userPreference;
    public SettingPreference settingPreference;
    public IndihomePreference indihomePreference;
    public TapTargetPreference tapTargetPreference;
    public ContentCacheManager contentCacheManager;

    /**
     * Progress Dialog
     */
    private ProgressDialog progressDialog;

    private UseeTVApplication useeTVApplication;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each helper is built from this activity, so a subclass can read these public fields only
        // after calling super.onCreate; before that they are null.
        applicationPreference = new ApplicationPreference(BaseActivity.this);
        userPreference = new UserPreference(BaseActivity.this);
        settingPreference = new SettingPreference(BaseActivity.this);
        // The cast throws ClassCastException unless the running Application is a
        // UseeTVApplication; the tracker getters dereference this field, so they fail if called
        // before onCreate.
        useeTVApplication = (UseeTVApplication) getApplication();

        indihomePreference = new IndihomePreference(BaseActivity.this);
        tapTargetPreference = new TapTargetPreference(BaseActivity.this);
        contentCacheManager = new ContentCacheManager(BaseActivity.this);
    }

    /**
     * Empty in this class; nothing here calls it, and a subclass that does not override it gets a
     * no-op.
     */
    public void bindView() {
    }

    public void request() {

    }


    /**
     * Spans the whole title, index 0 to its length, with the TypefaceSpan given this activity and
     * the font file name; with SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either end does
     * not take the font.
     */
    public SpannableString getFormatterdTitle(String title) {
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new TypefaceSpan(this, "raleway_bold.ttf"), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Works like getFormatterdTitle, but with the other font file.
     */
    public SpannableString getRamadhanFormattedTitle(String title) {
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new TypefaceSpan(this, "ceria_lebaran.otf"), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Google Analytics
     */
    public Tracker getDefaultTracker() {
        return useeTVApplication.getDefaultTracker();
    }

    public Tracker getUseeTv92Tracker() {
        return useeTVApplication.getUseeTv92Tracker();
    }

    public Tracker getUseeTv91Tracker() {
        return useeTVApplication.getUseeTv91Tracker();
    }

    /**
     * url is a path appended to a fixed image host prefix, not a full address; the same square
     * default drawable shows while loading and when the load fails.
     */
    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load("https://images.useetv.com/" + url)
                .placeholder(R.drawable.default_image_square_199x).error(R.drawable.default_image_square_199x).into(view);
    }

    /**
     * Each call builds a new dialog and overwrites the field, so dismissProgressDialog reaches
     * only the dialog from the latest call.
     */
    public void showProgressDialog(String title) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.common_progress_dialog_message));
        progressDialog.setTitle(title);
        progressDialog.show();
    }

    /**
     * Cancelable, so the back key cancels it and runs the callback; a null progressDialogCallback
     * would throw at that point.
     */
    public void showProgressDialog(String title, final ProgressDialogCallback progressDialogCallback) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.common_progress_dialog_message));
        progressDialog.setTitle(title);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressDialogCallback.onProgressDialogCancelled();
            }
        });
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            // dismiss() rather than cancel() skips any cancel listener. A dialog opened with a
            // callback therefore reports onProgressDialogCancelled only when the user cancels it.
            progressDialog.dismiss();
        }
    }

    /**
     * Google Analytics
     */
    public void trackScreenView(final String screenName) {
        // The screen name is set before the hit is sent, and the tracker keeps that name for its
        // later hits.
        Log.d("GoogleAnalytics", "UseeTV:" + screenName);
        getDefaultTracker().setScreenName(screenName);
        getDefaultTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Google Analytics
     */
    public void trackUseeTv92ScreenView(final String screenName) {
        // Works like trackScreenView, but through the tracker from getUseeTv92Tracker.
        Log.d("GoogleAnalytics", "UseeTV:" + screenName);
        getUseeTv92Tracker().setScreenName(screenName);
        getUseeTv92Tracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Google Analytics
     */
    public void trackUseeTv91ScreenView(final String screenName) {
        // Works like trackScreenView, but through the tracker from getUseeTv91Tracker.
        Log.d("GoogleAnalytics", "UseeTV:" + screenName);
        getUseeTv91Tracker().setScreenName(screenName);
        getUseeTv91Tracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void showEmptyErrorMessage(MultiStateView multiStateView, String message) {
        // Needs a tv_no_result view inside the empty-state layout; without it findViewById returns
        // null and setText throws.
        TextView tvErrorMessage = (TextView) multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY).findViewById(R.id.tv_no_result);
        tvErrorMessage.setText(message);
    }

    public void showErrorRequestMessage(MultiStateView multiStateView, String message) {
        // Only an exact, case-insensitive match of "socket" is skipped, which leaves the previous
        // error text in place; message must be non-null.
        if (!message.equalsIgnoreCase("socket")) {
            TextView tvErrorMessage =
                    (TextView) multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.tv_error);
            tvErrorMessage.setText(message);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped before it reaches the framework, so views inflated through
        // this activity's context go through Calligraphy's font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    public void changeTabsFont(TabLayout tabLayout) {
        // Expects the TabLayout's first child to be a ViewGroup holding one ViewGroup per tab; any
        // other structure makes these casts throw. Every TextView found inside a tab gets the bold
        // font loaded from assets.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildrenCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildrenCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/raleway_bold.ttf");
                    ((TextView) tabViewChild).setTypeface(tp);
                }
            }
        }
    }

}
