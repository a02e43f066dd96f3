/*
 * Supplies fragments with helpers shared with the activity base. onCreate stores the host
 * activity's application, which backs the tracker getters and screen-view methods, and builds the
 * cache and preference helpers from the fragment's context. Other helpers load images by relative
 * path, convert pixels to dp, show and dismiss a progress dialog held in one field, fill
 * MultiStateView empty and error texts, and set the bold font on tab labels.
 */
package com.zenbevex.useetv.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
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
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.UseeTVApplication;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.ui.util.Util;

public class BaseFragment extends Fragment {

    /**
     * Preference
     */
    public IndihomePreference indihomePreference;
    public ContentCacheManager contentCacheManager;

    /**
     * Progress Dialog
     */
    private ProgressDialog progressDialog;

    private UseeTVApplication useeTVApplication;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getActivity() and getContext() are
        // non-null here; the public fields and tracker methods are usable only from this point.
        useeTVApplication = (UseeTVApplication) getActivity().getApplication();
        indihomePreference = new IndihomePreference(getContext());
        contentCacheManager = new ContentCacheManager(getContext());
    }

    /**
     * Empty in this class; a subclass that does not override it gets a no-op.
     */
    public void requestApi() {

    }

    public void loadImage(Context context, String url, ImageView view) {
        // Uses the same host prefix as the other bases, but shows the landscape default drawable
        // both while loading and on failure.
        Glide.with(context).load("https://images.useetv.com/" + url)
                .placeholder(R.drawable.default_image_landscape).error(R.drawable.default_image_landscape).into(view);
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
        // The screen name is set before the hit is sent, and the tracker keeps it for later hits
        // from the same tracker.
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

    /**
     * Convert pixels to DP
     */
    public float convertPixelsToDp(double px, Context context) {
        // With densityDpi 320, 320 / 160f gives 2, so 100 px becomes 50 dp.
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (float) px / (metrics.densityDpi / 160f);
    }


    private void getErrorMessage(String message) {
        // Matches "socket" anywhere in the lower-cased message, so "Socket timeout" shows no
        // toast, while showErrorRequestMessage skips only an exact match.
        if (!message.toLowerCase().contains("socket")) {
            Util.showToast(getContext(), message);
        }
    }

    public void showProgressDialog(String title) {
        // Each call puts a new dialog in the field, so dismissProgressDialog reaches only the
        // dialog from the latest call.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.common_progress_dialog_message));
        progressDialog.setTitle(title);
        progressDialog.show();
    }

    public void showProgressDialog(String title, final ProgressDialogCallback progressDialogCallback) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.common_progress_dialog_message));
        progressDialog.setTitle(title);
        // Cancelable, so the back key cancels it and runs the callback; a null callback would
        // throw at that point.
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
        // Does nothing unless the fragment is added and the dialog is currently showing.
        if (isAdded()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing()) {
                    // dismiss() does not run the cancel listener, so a callback passed when showing
                    // fires only when the user cancels.
                    progressDialog.dismiss();
                }
            }
        }
    }


    public void showEmptyErrorMessage(MultiStateView multiStateView, String message) {
        // Needs a tv_no_result view inside the empty-state layout; without it findViewById returns
        // null and setText throws.
        TextView tvErrorMessage = (TextView) multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY).findViewById(R.id.tv_no_result);
        tvErrorMessage.setText(message);
    }

    public void showErrorRequestMessage(MultiStateView multiStateView, String message) {
        // Skipped only when the message equals "socket" ignoring case, which leaves the previous
        // error text; message must be non-null.
        if (!message.equalsIgnoreCase("socket")) {
            TextView tvErrorMessage =
                    (TextView) multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.tv_error);
            tvErrorMessage.setText(message);
        }

    }


    public void changeTabsFont(TabLayout tabLayout) {
        // Expects the TabLayout's first child to be a ViewGroup of per-tab ViewGroups, and needs
        // the fragment attached because getActivity() supplies the assets; every TextView in a tab
        // gets the bold font.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildrenCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildrenCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    Typeface tp = Typeface.createFromAsset(getActivity().getAssets(), "fonts/raleway_bold.ttf");
                    ((TextView) tabViewChild).setTypeface(tp);
                }
            }
        }
    }
}
