/*
 * Shows a grid of TV channels and turns a tapped channel into a play request for the player. The
 * channel list comes from the application's cache when present; otherwise the fragment fetches a
 * session id if none is stored, then the channel list, and caches the result. A tap stops the
 * current player, requests a stream URL for the channel, and on success posts the new stream
 * source and the chosen channel on the event bus. PlayerTvScheduleFragment subscribes to the
 * channel event. Several callbacks check isAdded first, because a reply can arrive after the
 * fragment has left its activity.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.UseeTVApplication;
import com.zenbevex.useetv.event.StopPlayerEvent;
import com.zenbevex.useetv.event.UpdateChannelEvent;
import com.zenbevex.useetv.event.UpdatePlayerStreamSourceEvent;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.adapter.LiveTvAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.TvChannel;
import com.zenbevex.useetvapi.request.GetAutologinIndihomeSessionRequest;
import com.zenbevex.useetvapi.request.GetTvChannelRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.IndihomeSessionResponse;
import com.zenbevex.useetvapi.response.TvChannelResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PlayerTvChannelFragment extends BaseFragment
        implements LiveTvAdapter.OnTvChannelClickedCallback, PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, GetTvChannelRequest.OnGetTvChannelRequestListener,
        GetAutologinIndihomeSessionRequest.OnGetAutoLoginIndihomeSessionListener {

    @BindView(R.id.rv_channels)
    RecyclerView rvChannels;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound views are null.
     */
    Unbinder unbinder;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private LiveTvAdapter adapter;

    /**
     * When not empty, it is appended to the channel code in the player title.
     */
    private String currentTvShow;
    /**
     * Channel from the most recent tap, read by onPostGetUrlStreamSuccess to build both posted
     * events.
     */
    private TvChannel tvChannel;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;
    private GetTvChannelRequest getTvChannelRequest;
    private UserPreference userPreference;
    private GetAutologinIndihomeSessionRequest getAutologinIndihomeSessionRequest;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_tv_channel, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/tv/play/playerbottompanel/tvchannels");
        userPreference = new UserPreference(getContext());
        UseeTVApplication app = (UseeTVApplication) getActivity().getApplicationContext();
        // A cached list skips the network; onGetTvChannelSuccess stores it, so later visits reuse
        // it.
        if (app.getTvChannels() != null) {
            setUpData(app.getTvChannels());
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Without a stored session id the session is fetched first, and both of its callbacks
            // then call getTvChannels.
            if (TextUtils.isEmpty(indihomePreference.getIndihomeSessionId())) {
                getIndihomeSessionRequest();
            } else {
                getTvChannels(indihomePreference.getIndihomeSessionId());
            }
        }

    }


    private void setUpData(ArrayList<TvChannel> listTvChannels) {
        rvChannels.setHasFixedSize(true);
        // Eight columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 8);

        rvChannels.setLayoutManager(layoutManager);
        adapter = new LiveTvAdapter(getContext());
        adapter.setOnTvChannelClickedCallback(this);
        adapter.setList(listTvChannels);
        rvChannels.setAdapter(adapter);

    }

    private void getIndihomeSessionRequest() {
        // Built and given its listener once; later calls just run the request again.
        if (getAutologinIndihomeSessionRequest == null) {
            getAutologinIndihomeSessionRequest = new GetAutologinIndihomeSessionRequest(getContext());
            getAutologinIndihomeSessionRequest.setOnGetAutoLoginIndihomeSessionListener(this);
        }
        getAutologinIndihomeSessionRequest.callApi();
    }

    private void getTvChannels(String id) {
        // The request object is reused, but its context, listener, session id and token are set on
        // every call, so the latest stored values are sent.
        if (getTvChannelRequest == null) {
            getTvChannelRequest = new GetTvChannelRequest();
        }
        getTvChannelRequest.setContext(getContext());
        getTvChannelRequest.setOnGetTvChannelRequestListener(this);
        getTvChannelRequest.setIndihomeSessionId(id);
        getTvChannelRequest.setUserToken(userPreference.getAccessToken());
        getTvChannelRequest.callApi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; it must run once per onCreateView, since unbinding twice throws.
        unbinder.unbind();
    }

    @Override
    public void onTvChannelClicked(TvChannel tvChannel) {
        // Stored before the request so the success callback knows which channel the URL belongs
        // to.
        this.tvChannel = tvChannel;
        // Posted before the URL request so the old stream stops while the new URL is fetched.
        EventBus.getDefault().post(new StopPlayerEvent());
        postGetUrlRequest(tvChannel.getTvCode());
    }

    @Override
    public void onUnauthorized(String message) {
        // Users logged in through Indihome are not sent to the login screen
        if (TextUtils.isEmpty(userPreference.getLoginSource())
                || !userPreference.getLoginSource().equalsIgnoreCase("source_indihome")) {
            LoginActivity.start(getContext());
        }
        Util.showToast(getContext(), message);
    }

    private void postGetUrlRequest(String tvCode) {
        // Stream type and content type are set only when the request is first created. The token,
        // session id and video id are set on every click, so a login in between takes effect.
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setContext(getActivity());
            postGetUrlStreamRequest.setStreamType("25");
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
            postGetUrlStreamRequest.setContentType("tv");

        }
        showProgressDialog(  "Authenticate");

        postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
        postGetUrlStreamRequest.setIndihomeSessId( indihomePreference.getIndihomeSessionId() );
        postGetUrlStreamRequest.setVideoId(tvCode);
        postGetUrlStreamRequest.callApi();
    }
    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }
    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse data) {
        dismissProgressDialog();
        String title;
        // Example: code "abc" with currentTvShow "News" gives the title "abc News"; with no show
        // the title is just "abc".
        if (TextUtils.isEmpty(currentTvShow)) {
            title = tvChannel.getTvCode();
        } else {
            title = tvChannel.getTvCode() + " " + currentTvShow;
        }
        // Stays null unless the response carries ads with a non-empty tag.
        String adsTag = null;
        if (data.getAds() != null && !TextUtils.isEmpty(data.getAds().getTag())) {
            adsTag = data.getAds().getTag();
        }

        EventBus.getDefault().post(new UpdatePlayerStreamSourceEvent( tvChannel.getTvCode(), title, data.getPlayUrl(), adsTag) );
        // PlayerTvScheduleFragment handles this event by switching its channel and reloading the
        // schedule.
        EventBus.getDefault().post(new UpdateChannelEvent(tvChannel));
    }



    @Override
    public void onPostGetUrlStreamFailed(String message) {
        // Skipped once detached, since the dialog and toast need the host.
        if (isAdded()) {
            dismissProgressDialog();
            Util.showToast(getContext(), message);
        }
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> params) {

    }

    @Override
    public void onGetTvChannelSuccess(TvChannelResponse data) {

        if (isAdded()) {
            progressBar.setVisibility(View.GONE);
            ((UseeTVApplication) getActivity().getApplication()).setTvChannels(data.getListTvChannel());
            setUpData(data.getListTvChannel());
        }


    }

    @Override
    public void onGetTvChannelFailed(String message) {
        if (isAdded()) {
            progressBar.setVisibility(View.GONE);
            Util.showToast(getContext(), message);
        }

    }

    @Override
    public void onGetAutoLoginIndihomeSessionSuccess(IndihomeSessionResponse data) {
        // The new id is stored before the fetch, so later stream requests read it from
        // indihomePreference as well.
        indihomePreference.setIndihomeSessionId(data.getId());
        getTvChannels(indihomePreference.getIndihomeSessionId());

    }

    @Override
    public void onGetAutoLoginIndihomeSessionFailed(String message) {
        // On failure the stored id is cleared and the channel list is still fetched, with a null
        // session id.
        indihomePreference.setIndihomeSessionId(null);
        getTvChannels(null);
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {

    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String message) {

    }

}
