/*
 * Lists one channel's schedule for a chosen date and starts playback of a tapped entry. A
 * GetTvScheduleRequest fills a list shared with ScheduleAdapter, and a MultiStateView shows the
 * loading, error or empty state. The first entry marked now is posted on EventBus and scrolled to.
 * Tapping that live entry asks PostGetUrlStreamRequest for the channel stream, while other
 * available entries ask for a tvod stream; selectedTvodId tells the success callback which player
 * launch to use. EventBus events either open the date dialog or switch the channel, and a channel
 * switch reloads through requestApi.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.event.OpenLast7DaysDialogEvent;
import com.zenbevex.useetv.event.UpdateChannelEvent;
import com.zenbevex.useetv.model.ScheduleDate;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.adapter.ScheduleAdapter;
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

/**
 * Fragment for rendering list of tv schedule
 */
public class TvScheduleFragment extends BaseFragment implements GetTvScheduleRequest.OnGetTvScheduleRequestListener,
        AdapterView.OnItemClickListener,
        SelectScheduleDateDialogFragment.OnItemScheduleSelectedListener, View.OnClickListener,
        PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, ProgressDialogCallback {
    @BindView(R.id.ln_content)
    LinearLayout lnContent;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.tv_schedule_date)
    TextView tvScheduleDate;
    @BindView(R.id.lv_schedule)
    ListView lvSchedule;

    private SelectScheduleDateDialogFragment scheduleDateDialogFragment;
    private TvChannel tvChannel;
    private GetTvScheduleRequest getTvScheduleRequest;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;
    private ScheduleAdapter scheduleAdapter;

    /**
     * The date sent with each schedule request: setSelectedScheduleDate resets it to today, and a
     * choice in the date dialog replaces it.
     */
    private String selectedDate = null;
    /**
     * The same list instance is handed to the adapter, so clearing or appending to it changes what
     * the ListView shows once the adapter is notified.
     */
    private ArrayList<TvSchedule> listTvSchedule;
    /**
     * Index of the first entry whose status is now in the last loaded schedule, or 0 when no entry
     * has that status.
     */
    private int livePosition;
    private String selectedTvProgramName = null;
    /**
     * Non-empty only while the last stream request was for a tvod entry; onPostGetUrlStreamSuccess
     * uses it to choose between the live and tvod player launch.
     */
    private String selectedTvodId = null;

    public static TvScheduleFragment newInstance(TvChannel tvChannel) {
        TvScheduleFragment fragment = new TvScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_tv_channel", tvChannel);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onActivityCreated reads the channel's code right away, so without these arguments it
        // throws a NullPointerException.
        if (getArguments() != null) {
            tvChannel = getArguments().getParcelable("extra_tv_channel");
        }
        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // for the whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tv_schedule, container, false);
        ButterKnife.bind(this, v);
        setHasOptionsMenu(true);

        // The retry button lives inside the error state's view and routes back to onClick, which
        // reloads.
        View errorView = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        errorView.findViewById(R.id.retry).setOnClickListener(this);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/tv/livetv/detail/channel/schedule/" + tvChannel.getTvCode() + "/" + tvChannel.getTvName());

        // Runs before requestApi, because requestApi sends selectedDate.
        setSelectedScheduleDate();

        listTvSchedule = new ArrayList<>();
        scheduleAdapter = new ScheduleAdapter(getActivity());
        scheduleAdapter.setListTvSchedule(listTvSchedule);
        lvSchedule.setAdapter(scheduleAdapter);
        lvSchedule.setOnItemClickListener(this);

        // Must come before requestApi, which calls the request built here.
        setTvScheduleRequest();

        // Built once per view with the current access token and IndiHome session. The stream type
        // and content type are set again on every call.
        postGetUrlStreamRequest = new PostGetUrlStreamRequest();
        postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
        postGetUrlStreamRequest.setContext(getContext());
        postGetUrlStreamRequest.setToken(new UserPreference(getContext()).getAccessToken());
        postGetUrlStreamRequest.setIndihomeSessId(indihomePreference.getIndihomeSessionId());

        requestApi();
    }

    /**
     * Builds a fresh request for the current channel code; onUpdateChannelEvent calls it again so
     * that a new channel gets its own request.
     */
    private void setTvScheduleRequest() {
        getTvScheduleRequest = new GetTvScheduleRequest();
        getTvScheduleRequest.setContext(getContext());
        getTvScheduleRequest.setTvCode(tvChannel.getTvCode());
        getTvScheduleRequest.setOnGetTvScheduleRequestListener(this);
    }

    /**
     * The field keeps the full current-date string for the request, while the label is built from
     * its first three dash-separated parts. A string with fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setSelectedScheduleDate() {
        selectedDate = Util.getCurrentDate();
        String[] selectedSplit = selectedDate.split("-");
        String selectedDate = selectedSplit[0] + "-" + selectedSplit[1] + "-" + selectedSplit[2];
        tvScheduleDate.setText(Util.getReadableDate(selectedDate));
    }

    /**
     * One dialog instance is kept and reused. The isAdded check skips showing it while it is
     * already added, and the listener is set again before each show.
     */
    private void open7DaysDialog() {
        if (scheduleDateDialogFragment == null) {
            scheduleDateDialogFragment = new SelectScheduleDateDialogFragment();
        }

        if (!scheduleDateDialogFragment.isAdded()) {
            scheduleDateDialogFragment.setOnItemScheduleSelectedListener(this);
            scheduleDateDialogFragment.show(getChildFragmentManager(), "Schedule7DaysFragment");
        }
    }

    @Override
    public void onGetTvScheduleSuccess(TvScheduleResponse response) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        lvSchedule.setVisibility(View.VISIBLE);
        // Appends to the list, relying on requestApi having cleared it, so indexes here match
        // those in the response.
        listTvSchedule.addAll(response.getListSchedule());
        scheduleAdapter.setListTvSchedule(listTvSchedule);
        scheduleAdapter.notifyDataSetChanged();

        livePosition = 0;
        // Stops at the first entry whose status is now, posts that TvSchedule on EventBus and
        // remembers its index. For statuses past, past, now, later, livePosition becomes 2 and the
        // list scrolls there; a schedule with no now entry leaves it at 0.
        for (int i = 0; i < response.getListSchedule().size(); i++) {
            if (response.getListSchedule().get(i).getFileStatus().equalsIgnoreCase("now")) {
                EventBus.getDefault().post(response.getListSchedule().get(i));
                livePosition = i;
                break;
            }
        }

        lvSchedule.setSelection(livePosition);
    }

    @Override
    public void requestApi() {
        super.requestApi();
        // Drops old rows first so that onGetTvScheduleSuccess can append the new ones without
        // duplicates.
        if (listTvSchedule.size() > 0) {
            listTvSchedule.clear();
            scheduleAdapter.setListTvSchedule(listTvSchedule);
            scheduleAdapter.notifyDataSetChanged();
        }

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        lvSchedule.setVisibility(View.GONE);
        // Set on every call, because the date dialog and channel switches change selectedDate
        // between loads.
        getTvScheduleRequest.setDate(selectedDate);
        getTvScheduleRequest.callApi();
    }

    @Override
    public void onGetTvScheduleFailed(String errorMessage) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        showErrorRequestMessage(multiStateView, errorMessage);
    }

    @Override
    public void onGetTvScheduleEmpty(String emptyMessage) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        showEmptyErrorMessage(multiStateView, emptyMessage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before branching so that both player launches can show the programme name.
        selectedTvProgramName = listTvSchedule.get(position).getAcara();
        // Both checks are needed: livePosition is also 0 when no entry is live, so being row 0
        // alone does not mean the entry is live.
        if (position == livePosition && listTvSchedule.get(position).getFileStatus().equalsIgnoreCase("now")) {
            getLiveTvPlayAuthUrl(tvChannel.getTvCode());
        } else if(listTvSchedule.get(position).getFileStatus().equalsIgnoreCase("no exist")) {
            // Entries with status no exist get a toast instead of a request; two specific channel
            // codes get one message, and every other channel gets the other.
            if(tvChannel.getTvCode().equalsIgnoreCase("trans7") || tvChannel.getTvCode().equalsIgnoreCase("transtv"))
                Util.showToast(getContext(),getString(R.string.error_tvod_is_not_exist));
            else
                Util.showToast(getContext(),getString(R.string.error_tvod_is_unavailable));
        } else {
            // Every other status is requested as a tvod entry by its tvod id.
            getTvoDPlayAuthUrl(String.valueOf(listTvSchedule.get(position).getTvodId()));
        }
    }

    /**
     * Setting selectedTvodId makes the success callback take the tvod branch. The stream and
     * content types are set again because the same request object also serves live requests.
     */
    private void getTvoDPlayAuthUrl(String tvodId) {
        selectedTvodId = tvodId;
        showProgressDialog(getContext().getString(R.string.common_progress_dialog_message), this);
        postGetUrlStreamRequest.setStreamType("25");
        postGetUrlStreamRequest.setContentType("tvod");
        postGetUrlStreamRequest.setVideoId(tvodId);
        postGetUrlStreamRequest.callApi();
    }

    private void getLiveTvPlayAuthUrl(String tvCode) {
        // Clearing selectedTvodId makes the success callback take the live branch for the channel
        // code.
        if (!TextUtils.isEmpty(selectedTvodId)) {
            selectedTvodId = null;
        }

        showProgressDialog(getContext().getString(R.string.common_progress_dialog_message), this);
        postGetUrlStreamRequest.setStreamType("25");
        postGetUrlStreamRequest.setContentType("tv");
        postGetUrlStreamRequest.setVideoId(tvCode);
        postGetUrlStreamRequest.callApi();
    }

    @Override
    public void onItemScheduleSelected(ScheduleDate schedule) {
        selectedDate = schedule.getDate();
        tvScheduleDate.setText(schedule.getReadableDate());
        trackScreenView("android/tv/show7PreviousDaysDialog/channel/" + tvChannel.getTvCode() + "/" + tvChannel.getTvName() + "/" + schedule.getDate());
        requestApi();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retry) {
            requestApi();
        }
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> errorFields) {

    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse response) {
        dismissProgressDialog();
        // A missing ads block and an empty tag both give a null ad tag.
        String adTagUrl = response.getAds() != null && !TextUtils.isEmpty(response.getAds().getTag()) ? response.getAds().getTag() : null;

        // An empty selectedTvodId means the last request was for the live channel, which opens the
        // player with the channel attached and the live flag true. Otherwise, the tvod entry plays
        // with the flag false and a path built from its id and programme name.
        if (TextUtils.isEmpty(selectedTvodId)) {
            String contentId = tvChannel.getTvCode();
            String contentPath = "android/tv/play/livetv/channel/" + contentId + "/" + tvChannel.getTvName();
            VideoPlayerActivity.startFromDetailTv(getActivity(), selectedTvProgramName,
                    response.getPlayUrl(), true, adTagUrl,
                    tvChannel, contentPath);
        } else {
            String contentId = selectedTvodId;
            String contentPath = "android/tv/play/tvod/" + contentId + "/" + selectedTvProgramName;
            VideoPlayerActivity.start(getActivity(), selectedTvProgramName, response.getPlayUrl(),
                    false, adTagUrl, contentPath);
        }
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String errorMessage) {
        dismissProgressDialog();
        Util.showToast(getContext(), errorMessage);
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
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onScheduleDialogEvent(OpenLast7DaysDialogEvent event) {
        open7DaysDialog();
    }

    @Subscribe
    public void onUpdateChannelEvent(UpdateChannelEvent event) {
        // Order matters here: the channel is replaced first, the date goes back to today, a new
        // schedule request is built for the new code, and then the list reloads. The stream
        // request is kept, because live requests read tvChannel at call time.
        this.tvChannel = event.getTvChannel();
        setSelectedScheduleDate();
        setTvScheduleRequest();
        requestApi();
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
    public void onProgressDialogCancelled() {
        // The stream request is built in onActivityCreated, so the null check matters only before
        // that point.
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }
}
