/*
 * Shows a two-column grid of popular TV programs and starts playback when one is tapped.
 * onActivityCreated sets up the grid and adapter and starts the program fetch, whose callbacks
 * switch the MultiStateView to content or error; the error view's retry button repeats the fetch.
 * A tap arrives through the adapter callback, which records the program id and title and then
 * requests a stream URL behind a progress dialog. Success opens VideoPlayerActivity with that id,
 * title and URL, and cancelling the dialog cancels the request.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.adapter.TvodAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.PopularTvProgram;
import com.zenbevex.useetvapi.request.GetPopularTvProgramRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.PopularTvProgramResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class TvodFragment extends BaseFragment implements
        GetPopularTvProgramRequest.OnGetPopularTvProgramRequestListener,
        View.OnClickListener, PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, TvodAdapter.OnItemCurrentScheduleCallback, ProgressDialogCallback {

    @BindView(R.id.lv_top7_tvod)
    RecyclerView lvTop7Tvod;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private GetPopularTvProgramRequest getPopularTvProgramRequest;
    /**
     * The same list object is handed to the adapter, so each successful fetch appends into what
     * the grid displays.
     */
    private ArrayList<PopularTvProgram> listPopular;
    private TvodAdapter tvodAdapter;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;
    /**
     * Set by an item tap before the stream request starts and read when the stream reply arrives;
     * both are null until the first tap.
     */
    private String selectedTvodTitle, selectedTvodId;
    private UserPreference userPreference;

    public TvodFragment() {
        super();
        // Required empty public constructor
        this.selectedTvodTitle = null;
        this.selectedTvodId = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        View view = inflater.inflate(R.layout.fragment_top7, container, false);
        ButterKnife.bind(this, view);
        // The retry button lives inside the error-state view, so it is wired once here and its
        // clicks reach onClick.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry)
                .setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/tv/top7daystvod");
        listPopular = new ArrayList<>();

        userPreference = new UserPreference(getContext());
        // Two columns per row, scrolling vertically; the two divider decorations separate cells
        // both between rows and between columns.
        lvTop7Tvod.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        lvTop7Tvod.setHasFixedSize(true);

        lvTop7Tvod.addItemDecoration(new DividerItemDecoration(lvTop7Tvod.getContext(), DividerItemDecoration.VERTICAL));
        lvTop7Tvod.addItemDecoration(new DividerItemDecoration(lvTop7Tvod.getContext(), DividerItemDecoration.HORIZONTAL));

        tvodAdapter = new TvodAdapter(getActivity());
        // Stable ids let the RecyclerView keep items matched across notifyDataSetChanged, which
        // requires the adapter to return a distinct id per item.
        tvodAdapter.setHasStableIds(true);
        tvodAdapter.setOnItemCurrentScheduleCallback(this);
        tvodAdapter.setListPopularTvProgram(listPopular);
        lvTop7Tvod.setAdapter(tvodAdapter);
        // The fetch starts only after the adapter and list are attached, so the success callback
        // has both to fill.
        getPopularTvProgram();
    }

    private void getPopularTvProgram() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        lvTop7Tvod.setVisibility(View.GONE);
        // The request is built and given its listener only on the first call; every retry reuses
        // the same object.
        if (getPopularTvProgramRequest == null) {
            getPopularTvProgramRequest = new GetPopularTvProgramRequest();
            getPopularTvProgramRequest.setContext(getContext());
            getPopularTvProgramRequest.setOnGetPopularTvProgramRequestListener(this);
        }
        getPopularTvProgramRequest.callApi();
    }

    @Override
    public void onPopularTvProgramSuccess(PopularTvProgramResponse popularTvProgramResponse) {
        lvTop7Tvod.setVisibility(View.VISIBLE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Results are appended to the shared list, then the adapter is pointed at it again and
        // redrawn in full.
        listPopular.addAll(popularTvProgramResponse.getListPopularTvProgram());
        tvodAdapter.setListPopularTvProgram(listPopular);
        tvodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPopularTvProgramFailed(String message) {
        lvTop7Tvod.setVisibility(View.GONE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        showErrorRequestMessage(multiStateView, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry:
                getPopularTvProgram();
                break;
        }
    }

    private void postGetAuthUrl(String mTvScheduleId) {
        selectedTvodId = mTvScheduleId;
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setContext(getContext());
            // Stream type, content type and token are fixed when the request is first built, so
            // the access token is the one stored at the first tap; only the video id changes per
            // call.
            postGetUrlStreamRequest.setStreamType("25");
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
            postGetUrlStreamRequest.setContentType("tvod");
            postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
        }

        // Passing this as the callback routes a user cancel of the dialog to
        // onProgressDialogCancelled, which cancels the request.
        showProgressDialog("Authenticate", this);
        postGetUrlStreamRequest.setVideoId(selectedTvodId);
        postGetUrlStreamRequest.callApi();
    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse urlStreamResponse) {
        dismissProgressDialog();
        // The ad tag is passed on only when the response has an ads object with a non-empty tag;
        // otherwise the player receives null.
        String ads = null;
        if(urlStreamResponse.getAds() != null)
            if(!TextUtils.isEmpty(urlStreamResponse.getAds().getTag()))
                ads = urlStreamResponse.getAds().getTag();
        // For id 123 and title News the screen name is android/tv/play/tvod/123/News; a null title
        // would appear as the text null.
        String screenName = "android/tv/play/tvod/" + selectedTvodId + "/" + selectedTvodTitle;
        VideoPlayerActivity.start(getActivity(), selectedTvodId, selectedTvodTitle, urlStreamResponse.getPlayUrl(), false, ads,
                screenName);
    }

    @Override
    public void onPostGetUrlStreamFailed(String message) {
        // The failure message is shown as a toast and the grid stays as it is.
        dismissProgressDialog();
        Util.showToast(getActivity(), message);
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {

    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String message) {

    }

    @Override
    public void onParamsInvalid(HashMap<String, String> responses) {

    }

    @Override
    public void onItemCurrentScheduledClicked(String tvScheduleId,String tvScheduleTitle) {
        // Stored before the request so the success callback can label the player and build the
        // screen name.
        selectedTvodTitle = tvScheduleTitle;
        selectedTvodId = tvScheduleId;
        postGetAuthUrl(tvScheduleId);
    }

    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        // Sends the user back to the splash screen and finishes the hosting activity so this
        // screen is not returned to.
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }

    @Override
    public void onProgressDialogCancelled() {
        // Null when no stream request has been made yet, since the request is only built on the
        // first tap.
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }
}
