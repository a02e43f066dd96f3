/*
 * Shows live TV on one RecyclerView in two modes: a four-column grid of channels, or a vertical
 * list of only the channels that have a current schedule, with the isViewList flag choosing which.
 * On start a cached channel response is drawn at once, then a session id is taken from preferences
 * or fetched by the autologin request, and showView passes it to the channel or schedule request
 * whose callbacks fill the list and rebuild the adapter. EventBus events toggle the mode; the
 * fragment stays registered from onCreate to onDestroy, where pending requests are cancelled.
 * Tapping a grid cell opens channel details, while tapping a schedule row fetches a stream URL and
 * then starts the player.
 */
package com.zenbevex.useetv.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kennyc.view.MultiStateView;
import com.zenbevex.persistent.IndihomePreference;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.UseeTVApplication;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.event.CurrentScheduleMenuEvent;
import com.zenbevex.useetv.event.UserLoginEvent;
import com.zenbevex.useetv.event.UserLogoutEvent;
import com.zenbevex.useetv.ui.DetailChannelActivity;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.adapter.CurrentScheduleAdapter;
import com.zenbevex.useetv.ui.adapter.LiveTvAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.TvChannel;
import com.zenbevex.useetvapi.request.GetAutologinIndihomeSessionRequest;
import com.zenbevex.useetvapi.request.GetCurrentScheduleRequest;
import com.zenbevex.useetvapi.request.GetTvChannelRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.IndihomeSessionResponse;
import com.zenbevex.useetvapi.response.TvChannelResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the listener for the channel, schedule, autologin and stream requests as well as both
 * adapters and the progress dialog, so every result and tap comes back to this one object.
 */
public class LiveTvFragment extends BaseFragment
        implements GetTvChannelRequest.OnGetTvChannelRequestListener,
        GetCurrentScheduleRequest.OnGetCurrentScheduleRequestListener, View.OnClickListener,
        CurrentScheduleAdapter.OnItemCurrentScheduleCallback, PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener,
        GetAutologinIndihomeSessionRequest.OnGetAutoLoginIndihomeSessionListener, ProgressDialogCallback, LiveTvAdapter.OnTvChannelClickedCallback {
    @BindView(R.id.rv_channel_tv)
    RecyclerView rvChannelTv;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private GetTvChannelRequest getTvChannelRequest;
    private GetAutologinIndihomeSessionRequest getAutologinIndihomeSessionRequest;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;
    private GetCurrentScheduleRequest getCurrentScheduleRequest;
    private LiveTvAdapter adapter;
    private CurrentScheduleAdapter currentScheduleAdapter;
    private Gson gson;
    /**
     * Grid-mode channels, filled from the cache and replaced wholesale on each channel success.
     */
    private ArrayList<TvChannel> listLiveTv;
    /**
     * Schedule-mode rows; onGetCurrentScheduleSuccess only appends, so the mode toggle clears this
     * list before a new schedule request.
     */
    private ArrayList<TvChannel> listCurrentSchedule;
    private IndihomePreference indihomePreference;
    private UserPreference userPreference;
    /**
     * False means the channel grid, true means the schedule list; showLiveTvChannelOrSchedule
     * flips it and showView reads it to pick which request to send.
     */
    private boolean isViewList = false;
    /**
     * Set when a channel request is cancelled and reset only when a new request object is built,
     * so a failure reported after a cancel shows no error view.
     */
    private boolean isTvChannelRequestCancelled = false;
    private boolean isCurrentScheduleRequestCancelled = false;
    /**
     * Kept from the last schedule tap because the stream URL callback receives only the response
     * but needs the channel name, id and object to start the player.
     */
    private String selectedRequestedLiveTv = null;
    private String selectedRequestedLiveTvId = null;
    private TvChannel selectedTvChannel = null;
    private OnMenuItemCallback onMenuItemCallback;
    /**
     * Created on the first switch to list mode and kept, so grid mode can remove the very same
     * instance.
     */
    private DividerItemDecoration dividerItemDecoration;

    public OnMenuItemCallback getOnMenuItemCallback() {
        return onMenuItemCallback;
    }

    /**
     * The host must set this before any mode toggle, because showLiveTvChannelOrSchedule calls it
     * without a null check.
     */
    public void setOnMenuItemCallback(OnMenuItemCallback onMenuItemCallback) {
        this.onMenuItemCallback = onMenuItemCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events keep arriving across view
        // rebuilds until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_live_tv, container, false);
        ButterKnife.bind(this, view);
        // The retry button lives inside the MultiStateView error layout, so it can only be tapped
        // while the error state is showing.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/tv/livetv");
        gson = new Gson();
        isViewList = false;
        rvChannelTv.setHasFixedSize(true);
        listLiveTv = new ArrayList<>();
        listCurrentSchedule = new ArrayList<>();
        indihomePreference = new IndihomePreference(getContext());
        userPreference = new UserPreference(getContext());

        // The cache is drawn before any network call so the grid appears at once; the loading
        // state is used only when no cache exists.
        showTvChannelFromCache();

        // A stored session id skips the autologin call; an empty one runs it first, and both of
        // its callbacks then continue to the request for the current mode.
        if (TextUtils.isEmpty(indihomePreference.getIndihomeSessionId())) {
            getIndihomeSessionRequest();
        } else {
            showView();
        }
    }

    private void showTvChannelFromCache() {
        if (!TextUtils.isEmpty(contentCacheManager.getCacheTvChannel())) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            TvChannelResponse response = gson.fromJson(contentCacheManager.getCacheTvChannel(), TvChannelResponse.class);
            listLiveTv.addAll(response.getListTvChannel());
            showChannelTvInGrid();
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    /**
     * Always runs the autologin call, even when a session id is stored, and hides the list behind
     * the loading view meanwhile. The request object is built once and reused.
     */
    private void getIndihomeSessionRequest() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        rvChannelTv.setVisibility(View.GONE);
        if (getAutologinIndihomeSessionRequest == null) {
            getAutologinIndihomeSessionRequest = new GetAutologinIndihomeSessionRequest(getContext());
            getAutologinIndihomeSessionRequest.setOnGetAutoLoginIndihomeSessionListener(this);
        }
        getAutologinIndihomeSessionRequest.callApi();
    }

    private void showLiveTvChannelOrSchedule() {
        // Detaching layout manager and adapter leaves a bare RecyclerView for the next show method
        // to give the other mode's layout.
        rvChannelTv.setLayoutManager(null);
        rvChannelTv.setAdapter(null);
        rvChannelTv.setVisibility(View.VISIBLE);

        // Flips the mode and cancels the request of the mode being left. Example: true becomes
        // false, the schedule request is cancelled, channels are cleared, and the session step
        // later leads to getTVChannel.
        if (isViewList) {
            isViewList = false;
            cancelCurrentScheduleRequest();

            if (listLiveTv != null) {
                if (listLiveTv.size() > 0) {
                    listLiveTv.clear();
                    // Items in listLiveTv mean the grid adapter exists, since every fill of that
                    // list is followed by showChannelTvInGrid.
                    adapter.setList(listLiveTv);
                    adapter.notifyDataSetChanged();
                }

                getIndihomeSessionRequest();
            }
        } else {
            isViewList = true;
            cancelTVChannelRequest();

            if (listCurrentSchedule != null) {
                if (listCurrentSchedule.size() > 0) {
                    listCurrentSchedule.clear();
                    // Items in listCurrentSchedule mean the list adapter exists, since every
                    // schedule success ends in showCurrentScheduleInList.
                    currentScheduleAdapter.setListChannel(listCurrentSchedule);
                    currentScheduleAdapter.notifyDataSetChanged();
                }

                getIndihomeSessionRequest();
            }
        }

        // Tells the host the new mode, true for the schedule list.
        getOnMenuItemCallback().onMenuItemClicked(isViewList);
    }

    private void showChannelTvInGrid() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        rvChannelTv.setVisibility(View.VISIBLE);
        // Four columns per row; the divider that list mode adds is taken off so grid cells get
        // none.
        rvChannelTv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        if (dividerItemDecoration != null) {
            rvChannelTv.removeItemDecoration(dividerItemDecoration);
        }
        adapter = new LiveTvAdapter(getContext());
        adapter.setOnTvChannelClickedCallback(this);
        adapter.setList(listLiveTv);
        rvChannelTv.setAdapter(adapter);
    }

    private void showCurrentScheduleInList() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        rvChannelTv.setVisibility(View.VISIBLE);
        rvChannelTv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (dividerItemDecoration == null) {
            dividerItemDecoration = new DividerItemDecoration(rvChannelTv.getContext(), DividerItemDecoration.VERTICAL);
        }
        // Removing before adding keeps a single divider when the list is rebuilt instead of
        // stacking the same decoration.
        rvChannelTv.removeItemDecoration(dividerItemDecoration);
        rvChannelTv.addItemDecoration(dividerItemDecoration);
        currentScheduleAdapter = new CurrentScheduleAdapter(getActivity());
        currentScheduleAdapter.setOnItemCurrentScheduleCallback(this);
        currentScheduleAdapter.setListChannel(listCurrentSchedule);
        rvChannelTv.setAdapter(currentScheduleAdapter);
    }

    /**
     * Context, listener, session id and access token are set on every call so a reused request
     * carries the latest values; the session id is null when autologin failed.
     */
    private void getTVChannel(String token) {
        if (getTvChannelRequest == null) {
            getTvChannelRequest = new GetTvChannelRequest();
            isTvChannelRequestCancelled = false;
        }

        getTvChannelRequest.setContext(getContext());
        getTvChannelRequest.setIndihomeSessionId(token);
        getTvChannelRequest.setOnGetTvChannelRequestListener(this);
        getTvChannelRequest.setUserToken(userPreference.getAccessToken());
        getTvChannelRequest.callApi();
    }

    private void cancelCurrentScheduleRequest() {
        if (getCurrentScheduleRequest != null) {
            getCurrentScheduleRequest.cancel();
            getCurrentScheduleRequest.setOnGetCurrentScheduleRequestListener(null);
            getCurrentScheduleRequest = null;
            // Clearing the reference makes the next getCurrentSchedule build a fresh request,
            // which also resets this flag.
            isCurrentScheduleRequestCancelled = true;
        }
    }

    /**
     * Context and source IP are fixed when the request is built; session id, listener and access
     * token are refreshed on each call.
     */
    private void getCurrentSchedule(String token) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        rvChannelTv.setVisibility(View.GONE);

        if (getCurrentScheduleRequest == null) {
            getCurrentScheduleRequest = new GetCurrentScheduleRequest();
            getCurrentScheduleRequest.setContext(getContext());
            getCurrentScheduleRequest.setIpAddress(indihomePreference.getSourceIp());
            isCurrentScheduleRequestCancelled = false;
        }

        getCurrentScheduleRequest.setIndihomeSessionId(token);
        getCurrentScheduleRequest.setOnGetCurrentScheduleRequestListener(this);
        getCurrentScheduleRequest.setUserToken(userPreference.getAccessToken());
        getCurrentScheduleRequest.callApi();
    }

    private void cancelTVChannelRequest() {
        if (getTvChannelRequest != null) {
            getTvChannelRequest.cancel();
            getTvChannelRequest.setOnGetTvChannelRequestListener(null);
            getTvChannelRequest = null;
            isTvChannelRequestCancelled = true;
        }
    }

    @Override
    public void onGetTvChannelSuccess(TvChannelResponse response) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        rvChannelTv.setVisibility(View.VISIBLE);
        // Stored as JSON so the next start can draw this grid through showTvChannelFromCache
        // before any network reply.
        contentCacheManager.setCacheTvChannel(gson.toJson(response));
        // Clearing first keeps cached channels from doubling up with the fresh ones.
        listLiveTv.clear();
        listLiveTv.addAll(response.getListTvChannel());
        ((UseeTVApplication)getActivity().getApplicationContext()).setTvChannels(response.getListTvChannel());
        showChannelTvInGrid();
    }

    @Override
    public void onGetTvChannelFailed(String errorMessage) {
        if (!isTvChannelRequestCancelled) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            showErrorRequestMessage(multiStateView, errorMessage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // No further events reach this fragment after this, then each pending request is
        // cancelled.
        EventBus.getDefault().unregister(this);
        cancelAllRequest();
        super.onDestroy();
    }

    /**
     * Channel and schedule requests are detached and flagged as cancelled; the autologin and
     * stream requests are only cancelled and keep their objects.
     */
    private void cancelAllRequest() {
        isViewList = false;
        cancelTVChannelRequest();
        cancelCurrentScheduleRequest();
        if (getAutologinIndihomeSessionRequest != null) {
            getAutologinIndihomeSessionRequest.cancel();
        }
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe
    public void onEvent(CurrentScheduleMenuEvent currentScheduleEvent) {
        // Toggles from whichever mode is currently shown.
        showLiveTvChannelOrSchedule();
    }

    @Subscribe
    public void onEvent(UserLoginEvent userLoginEvent) {
        // Set to true so the flip inside showLiveTvChannelOrSchedule lands on false: a login
        // reloads grid mode and cancels any schedule request.
        isViewList = true;
        showLiveTvChannelOrSchedule();
    }

    @Subscribe
    public void onEvent(UserLogoutEvent userLogoutEvent) {
        // Same path as login: the flip lands on grid mode.
        isViewList = true;
        showLiveTvChannelOrSchedule();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.retry:
                // Each flag still false calls getIndihomeSessionRequest, whose callbacks then
                // rerun the request for the current mode.
                if (!isCurrentScheduleRequestCancelled) {
                    getIndihomeSessionRequest();
                }

                if (!isTvChannelRequestCancelled) {
                    getIndihomeSessionRequest();
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onGetCurrentScheduleSuccess(TvChannelResponse response) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Only channels with a current schedule become rows; for example 5 channels with 2 lacking
        // a schedule give 3 rows.
        for (TvChannel channel : response.getListTvChannel()) {
            if (channel.getCurrentSchedule() != null) {
                listCurrentSchedule.add(channel);
            }
        }
        showCurrentScheduleInList();
    }

    @Override
    public void onGetCurrentScheduleFailed(String errorMessage) {
        if (!isCurrentScheduleRequestCancelled) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            showErrorRequestMessage(multiStateView, errorMessage);
        }
    }

    /**
     * Requests the stream URL for a live channel. Stream type, content type and listener are fixed
     * when the request is first built. Access token, video id and session id are refreshed on
     * every call.
     */
    private void postGetCurrentSchedule(String idVideo) {
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setContext(getContext());
            postGetUrlStreamRequest.setStreamType("25");
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
            postGetUrlStreamRequest.setContentType("tv");
        }
        postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
        // The dialog opened here is closed by the success, need-login, need-purchase and failed
        // callbacks, and cancelling it cancels the request.
        showProgressDialog("Authenticate", this);
        postGetUrlStreamRequest.setVideoId(String.valueOf(idVideo));
        postGetUrlStreamRequest.setIndihomeSessId(indihomePreference.getIndihomeSessionId());
        postGetUrlStreamRequest.callApi();
    }

    @Override
    public void onItemCurrentScheduledClicked(TvChannel tvChannel, String requestedLiveTvId, String requestedLiveTv) {
        selectedRequestedLiveTv = requestedLiveTv;
        selectedRequestedLiveTvId = requestedLiveTvId;
        selectedTvChannel = tvChannel;
        postGetCurrentSchedule(requestedLiveTvId);
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> paramsInvalid) {

    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse response) {
        dismissProgressDialog();
        // Screen name from the stored selection, for example id "12" and name "abc" give
        // "android/tv/play/tvod/12/abc".
        String nameViewWatchTv = "android/tv/play/tvod/" + selectedRequestedLiveTvId + "/" + selectedRequestedLiveTv;
        String ads = null;
        // The ad tag is passed only when the response has an ads object with a non-empty tag,
        // otherwise null goes to the player.
        if(response.getAds() != null && !TextUtils.isEmpty(response.getAds().getTag())) {
            ads = response.getAds().getTag();
        }

        VideoPlayerActivity.startFromDetailTv(getContext(),
                selectedRequestedLiveTv,
                response.getPlayUrl(),
                true,
                ads,
                selectedTvChannel,
                nameViewWatchTv);
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {
        dismissProgressDialog();
        Util.showToast(getContext(), message);
        // After the toast the login screen opens; the need-purchase case below only shows the
        // toast.
        LoginActivity.start(getContext());
    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String message) {
        dismissProgressDialog();
        Util.showToast(getContext(), message);
    }

    @Override
    public void onPostGetUrlStreamFailed(String errorMessage) {
        dismissProgressDialog();
        // A request cancelled at destroy ends here after the fragment has left.
        if (!isAdded()) {
            return;
        }
        Util.showToast(getContext(), errorMessage);
    }

    @Override
    public void onGetAutoLoginIndihomeSessionSuccess(IndihomeSessionResponse response) {
        // Stored before showView because showView reads the session id back from preferences.
        indihomePreference.setIndihomeSessionId(response.getId());
        showView();
    }

    private void showView() {
        if (isViewList) {
            getCurrentSchedule(indihomePreference.getIndihomeSessionId());
        } else {
            getTVChannel(indihomePreference.getIndihomeSessionId());
        }
    }

    @Override
    public void onGetAutoLoginIndihomeSessionFailed(String errorMessage) {
        // The stored id is cleared and the mode's request still goes out with a null session id
        // rather than stopping at an error.
        indihomePreference.setIndihomeSessionId(null);
        if (isViewList) {
            getCurrentSchedule(null);
        } else {
            getTVChannel(null);
        }
    }

    @Override
    public void onTokenExpired() {
        SplashscreenActivity.start(getContext());
    }

    @Override
    public void onProgressDialogCancelled() {
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }

    @Override
    public void onTvChannelClicked(TvChannel tvChannel) {
        DetailChannelActivity.start(getContext(), tvChannel);
    }

    @Override
    public void onUnauthorized(String message) {
        // The login screen opens unless the login source equals "source_indihome" in any letter
        // case, with an empty source counting as no match; the message is shown either way.
        if (TextUtils.isEmpty(userPreference.getLoginSource()) || !userPreference.getLoginSource().equalsIgnoreCase("source_indihome")) {
            LoginActivity.start(getContext());
        }
        Util.showToast(getContext(), message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this exact code pair reloads: the channel list and adapter are emptied, grid mode
        // is forced, and channels are requested with the stored session id without a new
        // autologin.
        if (requestCode == 101 && resultCode == 100) {
            if (listLiveTv.size() > 0) {
                listLiveTv.clear();
            }

            if (adapter.getList().size() > 0) {
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
            }

            isViewList = false;
            getTVChannel(indihomePreference.getIndihomeSessionId());
        }
    }

    /**
     * Implemented by the host to learn the mode after each toggle.
     */
    interface OnMenuItemCallback {
        void onMenuItemClicked(boolean isList);
    }
}
