/*
 * Shows one featured show's poster and title from the fragment arguments. When the poster is
 * tapped, it asks PostGetUrlStreamRequest for a play URL and opens VideoPlayerActivity with it.
 * The request object is built lazily on the first tap and reused after that. A progress dialog
 * covers each call, and every listener callback that carries a reply dismisses it; cancelling the
 * dialog cancels the request. A login-required reply opens LoginActivity, and an expired token
 * restarts from the splash screen and closes the host activity.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.TvShow;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.HashMap;

public class TodaysFavoriteFragment extends BaseFragment implements View.OnClickListener,
        PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, ProgressDialogCallback {
    public static final String EXTRA_TODAY_FAVORITE = "EXTRA_TODAY_FAVORITE";

    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;

    private TvShow tvShow;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;

    /**
     * Stores the show as a parcelable under EXTRA_TODAY_FAVORITE, and onActivityCreated reads it
     * back, so the fragment must be created through this method or getArguments() returns null
     * there.
     */
    public static TodaysFavoriteFragment newInstance(TvShow tvShow) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_TODAY_FAVORITE, tvShow);
        TodaysFavoriteFragment fragment = new TodaysFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_todays_favorite, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        trackScreenView("TodaysFavoritePage");

        tvShow = getArguments().getParcelable(EXTRA_TODAY_FAVORITE);
        loadImage(getActivity(), tvShow.getPosterImage(), imgBanner);
        tvBannerTitle.setText(tvShow.getTvProgram());
        // The click listener is attached only after tvShow is assigned, because onClick reads it.
        imgBanner.setOnClickListener(this);
    }

    /**
     * Creates the request on the first call with fixed stream and content types; after that, only
     * the video id changes per tap. The dialog is shown with this fragment as its callback, so
     * cancelling it reaches onProgressDialogCancelled and the now non-null request.
     */
    private void getPlayUrlAuth(int tvodId) {
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
            postGetUrlStreamRequest.setStreamType("25");
            postGetUrlStreamRequest.setContentType("tvod");
            postGetUrlStreamRequest.setContext(getActivity());
        }

        postGetUrlStreamRequest.setVideoId(String.valueOf(tvodId));
        showProgressDialog("Authenticate", this);
        postGetUrlStreamRequest.callApi();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_banner) {
            // The show id is parsed to an int and turned back into a string by getPlayUrlAuth, so
            // a non-numeric id throws NumberFormatException here.
            getPlayUrlAuth(Integer.parseInt(tvShow.getTvId()));
        }
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> errorFields) {

    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse response) {
        dismissProgressDialog();
        // A response without an ads block gives a null ad tag.
        String adTagUrl = response.getAds() != null ? response.getAds().getTag() : null;
        // Live shows use their tv code as the content id and others their tv id; for a livetv
        // show, the path becomes android/todaysfavorite/play/ followed by the tv code.
        String contentId = tvShow.getTvType().equalsIgnoreCase("livetv") ? tvShow.getTvCode() : tvShow.getTvId();
        String contentPath = "android/todaysfavorite/play/" + contentId;
        VideoPlayerActivity.start(getActivity(), contentId, tvShow.getTvProgram(),
                response.getPlayUrl(), false, adTagUrl, contentPath);
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String errorMessage) {
        dismissProgressDialog();
        Util.showToast(getActivity(), errorMessage);
        LoginActivity.start(getContext());
    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String errorMessage) {
        dismissProgressDialog();
        Util.showToast(getContext(), errorMessage);
    }

    @Override
    public void onPostGetUrlStreamFailed(String errorMessage) {
        dismissProgressDialog();
        Util.showToast(getContext(), errorMessage);
    }

    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        // Sends the user back through the splash screen and closes the host activity behind it.
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }

    @Override
    public void onProgressDialogCancelled() {
        // The request exists only after the first poster tap, so a cancel before that does
        // nothing.
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }
}
