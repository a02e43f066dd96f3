/*
 * Shows the program schedule of one TV channel for one day at a time, in a horizontal snapping
 * list with previous and next arrows over a fixed set of dates. Each date change cancels the
 * pending fetch and requests that day's schedule; the entry whose status is "now" is taken as live
 * and scrolled into view. Tapping the live entry requests the channel's live stream URL, and
 * tapping another requests its tvod URL unless it is marked as missing. A returned URL is posted
 * on the event bus for the player. An UpdateChannelEvent switches the channel and restarts from
 * the first date.
 */
package com.zenbevex.useetv.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.event.UpdateChannelEvent;
import com.zenbevex.useetv.event.UpdatePlayerStreamSourceEvent;
import com.zenbevex.useetv.model.ScheduleDate;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.adapter.PlayerTvScheduleAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetv.ui.fragment.dialog.SelectScheduleDateDialogFragment;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.TvChannel;
import com.zenbevex.useetvapi.model.TvSchedule;
import com.zenbevex.useetvapi.request.GetTvScheduleRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.TvScheduleResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerTvScheduleFragment extends BaseFragment
        implements GetTvScheduleRequest.OnGetTvScheduleRequestListener, PlayerTvScheduleAdapter.OnItemScheduleClickListener,
        PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, ProgressDialogCallback {

    /**
     * Argument key under which newInstance stores the channel that getBundleExtraData reads back.
     */
    public static final String KEY_TV_CHANNEL = "tv_channel";
    @BindView(R.id.rv_schedules)
    RecyclerView rvSchedules;
    Unbinder unbinder;
    @BindView(R.id.tv_selected_date)
    TextView tvSelectedDate;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.img_date_next)
    ImageView imgDateNext;
    @BindView(R.id.img_date_prev)
    ImageView imgDatePrev;

    private PlayerTvScheduleAdapter adapter;
    private TvChannel tvChannel;
    /**
     * Index of the live entry in the current schedule, or -1 when there is none or the list was
     * cleared.
     */
    private int livePosition;
    /**
     * One request object serves both live and tvod playback, so stream and content type are set
     * again before each call.
     */
    private PostGetUrlStreamRequest postGetUrlStreamRequest;

    private String selectedDate = null;
    private String selectedTvProgramName = null;
    /**
     * Tvod id of the last replay request, cleared when the live entry is requested.
     */
    private String selectedTvodId = null;
    private GetTvScheduleRequest getTvScheduleRequest;

    private ArrayList<ScheduleDate> scheduleDates;

    /**
     * Index into scheduleDates of the shown date; 0 is the first entry returned by
     * getLastSevenDays.
     */
    private int currentDatePosition = 0;


    /**
     * The fragment needs to be created here, because getBundleExtraData reads the arguments
     * without a null check.
     */
    public static PlayerTvScheduleFragment newInstance(TvChannel tvChannel) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_TV_CHANNEL, tvChannel);
        PlayerTvScheduleFragment fragment = new PlayerTvScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_tv_schedule, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/tv/play/playerbottompanel/tvschedule");
        // Paired with the unregister in onDestroy. The view can be recreated before then, so an
        // existing registration is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The channel must be read before initScheduleDate, whose first fetch needs its tv code.
        getBundleExtraData();
        initScheduleDate();
        initGetPlayUrl();
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvSchedules.setHasFixedSize(true);
        // Horizontal list; the snap helper below settles scrolling on one item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvSchedules.setLayoutManager(layoutManager);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvSchedules);
        adapter = new PlayerTvScheduleAdapter(new ArrayList<TvSchedule>());
        adapter.setOnItemScheduleClickListener(this);
        rvSchedules.setAdapter(adapter);
    }


    private void initAction() {
    }

    private void initGetPlayUrl() {
        // Token and session id are read once here and reused by every later stream request of this
        // fragment.
        postGetUrlStreamRequest = new PostGetUrlStreamRequest();
        postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
        postGetUrlStreamRequest.setContext(getContext());
        UserPreference userPreference = new UserPreference(getContext());
        postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
        postGetUrlStreamRequest.setIndihomeSessId(indihomePreference.getIndihomeSessionId());
    }

    private void getData(@Nullable String date) {
        if (isAdded()) {
            if (tvChannel != null) {
                // Falls back to the activity when getContext returns null.
                Context mContext = getContext() != null ? getContext() : getActivity();

                // A new request is built for each fetch, after the previous one is cancelled.
                // onDetach cancels only the most recent one.
                if (getTvScheduleRequest != null) {
                    getTvScheduleRequest.cancel();
                }
                getTvScheduleRequest = new GetTvScheduleRequest();
                getTvScheduleRequest.setContext(mContext);
                getTvScheduleRequest.setDate(date);
                getTvScheduleRequest.setTvCode(tvChannel.getTvCode());
                getTvScheduleRequest.setOnGetTvScheduleRequestListener(this);
                // Hides the list until onGetTvScheduleSuccess, Failed or Empty shows it again.
                showProgressBar(true);
                getTvScheduleRequest.callApi();

            } else {
                Util.showToast(getContext(), getString(R.string.error_no_data));
            }
        }
    }

    /**
     * Swaps the spinner and the list; does nothing once detached or after the views are unbound
     * and nulled.
     */
    private void showProgressBar(boolean isShowProgressBar) {
        if (isAdded() && progressBar != null) {
            if (isShowProgressBar) {
                progressBar.setVisibility(View.VISIBLE);
                rvSchedules.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                rvSchedules.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initScheduleDate() {
        // Rebuilt on each call, so a channel change also returns to the first date.
        scheduleDates = new ArrayList<>();
        scheduleDates.addAll(SelectScheduleDateDialogFragment.getLastSevenDays());
        currentDatePosition = 0;
        updateSelectedDate(scheduleDates.get(0).getReadableDate());
        getData(scheduleDates.get(0).getDate());

        // The arrow listeners are set again on each call, replacing the earlier ones.
        imgDateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDate(true);
            }
        });

        imgDatePrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDate(false);
            }
        });
    }

    private void changeDate(boolean next) {
        // Next lowers the index and stops at 0; previous raises it and stops at the last date.
        // Example with seven dates: from 0, next stays at 0 and previous goes to 1; from 6,
        // previous stays at 6. Each press fetches again, even when the index did not move.
        if (next) {
            if (currentDatePosition <= 0) {
                currentDatePosition = 0;
            } else {
                currentDatePosition = currentDatePosition - 1;
            }
        } else {
            if (currentDatePosition < scheduleDates.size() - 1) {
                currentDatePosition = currentDatePosition + 1;
            } else {
                currentDatePosition = scheduleDates.size() - 1;
            }
        }
        updateSelectedDate(scheduleDates.get(currentDatePosition).getReadableDate());
        getData(scheduleDates.get(currentDatePosition).getDate());
    }

    private void updateSelectedDate(String date) {
        tvSelectedDate.setText(date);
    }


    private void getBundleExtraData() {
        Bundle bundle = getArguments();
        // Throws if the fragment has no arguments.
        tvChannel = bundle.getParcelable(KEY_TV_CHANNEL);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onParamsInvalid(HashMap<String, String> params) {

    }

    /**
     * on Success get tv schedule
     *
     * @param data response
     */
    @Override
    public void onGetTvScheduleSuccess(TvScheduleResponse data) {
        // The list is filled before the live position is found, so the scroll lands on loaded
        // entries.
        showProgressBar(false);
        showData(data);
        getCurrentLivePosition(data);
    }

    /**
     * show all data
     *
     * @param data response
     */
    private void showData(TvScheduleResponse data) {
        // The adapter's own list is changed in place, so initRecyclerView must have created the
        // adapter before a reply arrives.
        if (adapter.getTvSchedules().size() > 0) {
            adapter.getTvSchedules().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.getTvSchedules().addAll(data.getListSchedule());
        adapter.notifyDataSetChanged();
    }

    private void getCurrentLivePosition(TvScheduleResponse data) {
        // Stays -1 when no entry has status "now", so no entry plays the live stream. The list then
        // scrolls to the live entry, or to the top.
        livePosition = -1;
        for (int i = 0; i < data.getListSchedule().size(); i++) {
            TvSchedule schedule = data.getListSchedule().get(i);
            // Only the first entry marked "now" counts.
            if (schedule.getFileStatus().equalsIgnoreCase("now")) {
                livePosition = i;
                Log.d("LivePosition", "" + livePosition);
                break;
            }
        }
        if (rvSchedules != null) {
            rvSchedules.scrollToPosition(Math.max(livePosition, 0));
        }
    }

    private void clearSchedules() {
        // Reset so a stale index cannot match a tap on a fresh list.
        livePosition = -1;
        if (adapter != null) {
            adapter.getTvSchedules().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTvScheduleFailed(String message) {
        // The old schedule is dropped so entries from another date or channel do not stay
        // tappable.
        showProgressBar(false);
        clearSchedules();
        Util.showToast(getContext(), message);
    }

    @Override
    public void onGetTvScheduleEmpty(String message) {
        showProgressBar(false);
        clearSchedules();
        Util.showToast(getContext(), message);
    }

    @Override
    public void onItemScheduleClicked(int position, TvSchedule schedule) {

        // Saved before the request; onPostGetUrlStreamSuccess uses it as the player title.
        selectedTvProgramName = schedule.getAcara();

        // Compared by adapter position, which holds only for the schedule that set livePosition.
        if (position == livePosition) {
            getLiveTvPlayAuthUrl(tvChannel.getTvCode());
        } else {
            if (schedule.getFileStatus().equalsIgnoreCase("no exist")) {
                // Entries marked "no exist" cannot play, and the message differs for the channel
                // codes transtv and trans7.
                if (tvChannel.getTvCode().equalsIgnoreCase("transtv") || tvChannel.getTvCode().equalsIgnoreCase("trans7")) {
                    Util.showToast(getContext(), getString(R.string.error_tvod_is_not_exist));
                } else {
                    Util.showToast(getContext(), getString(R.string.error_tvod_is_unavailable));
                }
            } else {
                // Any other status asks for the tvod stream of the entry's id.
                getTvoDPlayAuthUrl(String.valueOf(schedule.getTvodId()));
            }
        }
    }

    /**
     * Get live tv authorization play url
     *
     * @param tvCode id of tv channel
     */
    private void getLiveTvPlayAuthUrl(String tvCode) {
        // Passing this lets a cancelled dialog cancel the stream request through
        // onProgressDialogCancelled.
        showProgressDialog(getContext().getString(R.string.common_progress_dialog_message),
                this);

        // Clears any tvod selection, since this request is for live playback.
        if (!TextUtils.isEmpty(selectedTvodId)) {
            selectedTvodId = null;

        }
        postGetUrlStreamRequest.setStreamType("25");
        postGetUrlStreamRequest.setContentType("tv");
        postGetUrlStreamRequest.setVideoId(tvCode);
        postGetUrlStreamRequest.callApi();
    }

    /**
     * Get tvod authorization play url
     *
     * @param videoId schedule's tvod id
     */
    private void getTvoDPlayAuthUrl(String videoId) {
        selectedTvodId = videoId;
        showProgressDialog(getContext().getString(R.string.common_progress_dialog_message),
                 this);

        postGetUrlStreamRequest.setStreamType("25");
        postGetUrlStreamRequest.setContentType("tvod");
        postGetUrlStreamRequest.setVideoId(videoId);
        postGetUrlStreamRequest.callApi();
    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse data) {
        dismissProgressDialog();
        String adsTag = null;
        if (data.getAds() != null && !TextUtils.isEmpty(data.getAds().getTag())) {
            adsTag = data.getAds().getTag();
        }
        // Sends the channel code, the selected program name, the play URL and the ads tag, which
        // stays null unless the response has a non-empty one.
        EventBus.getDefault().post(new UpdatePlayerStreamSourceEvent( tvChannel.getTvCode(), selectedTvProgramName, data.getPlayUrl(), adsTag));
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {
        dismissProgressDialog();
        Util.showToast(getContext(), message);
        // Opens login and finishes the hosting activity.
        LoginActivity.start(getContext());
        getActivity().finish();
    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String message) {
        dismissProgressDialog();
        Util.showToast(getContext(), message);
    }

    @Override
    public void onPostGetUrlStreamFailed(String message) {
        dismissProgressDialog();
        Util.showToast(getContext(), message);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onActivityCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateChannelEvent(UpdateChannelEvent event) {
        this.tvChannel = event.getTvChannel();
        // The old schedule is cleared at once so entries of the previous channel cannot be tapped.
        adapter.getTvSchedules().clear();
        adapter.notifyDataSetChanged();
        showProgressBar(true);
        // initScheduleDate uses the bound views, so it runs only while a view exists; otherwise
        // just the channel is kept and the list stays cleared.
        if (getView() != null) {
            initScheduleDate();
        }

    }

    @Override
    public void onProgressDialogCancelled() {
        // Cancels the stream request when the progress dialog is cancelled.
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }

    @Override
    public void onDetach() {
        // Cancelling here keeps the pending schedule reply from reaching a detached fragment.
        if (getTvScheduleRequest != null) {
            getTvScheduleRequest.cancel();
        }
        super.onDetach();
    }

}
