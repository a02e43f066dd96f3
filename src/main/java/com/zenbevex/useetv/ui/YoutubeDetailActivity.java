/*
 * Shows one event with its poster, title and start date, lists the other events from the same list
 * below it, and fetches a play URL when the floating button is pressed. onCreate reads the event
 * and the list from the intent, fills the views, drops the current event from the list used by the
 * grid, and prepares a reusable stream request. A fab click sends that request with the video id
 * and the user's credentials while a cancellable progress dialog shows. The success or failure
 * callback closes the dialog and then opens the video player or shows a toast. Tapping another
 * event starts this screen again for that event.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.ui.adapter.YoutubeAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.Event;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class YoutubeDetailActivity extends BaseActivity implements PostGetUrlStreamRequest
        .OnPostGetUrlStreamRequestListener, YoutubeAdapter.OnYoutubeItemCallback, View.OnClickListener,
        ProgressDialogCallback {
    /**
     * Intent extra keys that start() writes and onCreate reads, for the shown event and the full
     * event list.
     */
    public static String KEY_YOUTUBE_VIDEO = "youtube_video";
    public static String KEY_YOUTUBE_VIDEOS = "youtube_videos";

    @BindView(R.id.img_event_detail)
    ImageView imgEventDetail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_upload_at)
    TextView tvUploadAt;
    @BindView(R.id.tv_other_video)
    TextView tvOtherVideo;
    @BindView(R.id.rv_others_video)
    RecyclerView rvOthersVideo;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private Event youtubeVideo;
    private ArrayList<Event> youtubeVideos;
    /**
     * Created once in onCreate and reused for every play request; it is also what a cancelled
     * progress dialog cancels.
     */
    private PostGetUrlStreamRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_detail);
        ButterKnife.bind(this);

        youtubeVideo = getIntent().getParcelableExtra(KEY_YOUTUBE_VIDEO);
        youtubeVideos = getIntent().getParcelableArrayListExtra(KEY_YOUTUBE_VIDEOS);

        trackScreenView("android/home/happening/detail/" + youtubeVideo.geteId() + "/" + youtubeVideo.geteName());

        setSupportActionBar(toolbar);
        // Show the Up button in the action bar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Glide.with(this)
                .load(youtubeVideo.getePosterImage())
                .placeholder(R.drawable.default_image_landscape)
                .into(imgEventDetail);
        tvTitle.setText(youtubeVideo.geteName());

        String s = "Published on ";
        // A start date containing "T" is treated as a date-time: only the text before the first
        // "T" goes through Util.getReadableDate. Otherwise the raw value follows the prefix
        // unchanged.
        if (youtubeVideo.geteStartDate().contains("T")) {
            s += Util.getReadableDate(youtubeVideo.geteStartDate().split("T")[0]);
        } else {
            s += youtubeVideo.geteStartDate();
        }

        tvUploadAt.setText(s);

        fab.setOnClickListener(this);

        rvOthersVideo.setHasFixedSize(true);
        rvOthersVideo.setLayoutManager(new GridLayoutManager(this, 2));
        YoutubeAdapter adapter = new YoutubeAdapter(this);
        adapter.setCallback(this);
        adapter.setListVideo(new ArrayList<Event>());
        rvOthersVideo.setAdapter(adapter);

        // Finds the index of the shown event by case-insensitive id, so it can be removed and only
        // the other events appear in the grid.
        int position = 0;
        for (int i = 0; i < youtubeVideos.size(); i++) {
            if (youtubeVideo.geteId().equalsIgnoreCase(youtubeVideos.get(i).geteId())) {
                position = i;
                break;
            }
        }

        // This removes from youtubeVideos itself, so later taps pass the reduced list to the next
        // detail screen.
        youtubeVideos.remove(position);

        // The adapter was first given an empty list; the filtered list replaces it, and
        // notifyDataSetChanged redraws the grid.
        adapter.setListVideo(youtubeVideos);
        adapter.notifyDataSetChanged();

        setUpPostGetPlayAuthUrlRequest();
    }

    /**
     * Sets the fixed parts of the request once. The video id, session id and token are added on
     * each call in getPlayAuthUrl, and results come back to this activity's listener methods.
     */
    private void setUpPostGetPlayAuthUrlRequest() {
        request = new PostGetUrlStreamRequest();
        request.setOnPostGetUrlStreamRequestListener(this);
        request.setContext(this);
        request.setContentType("youtube");
        request.setStreamType("23");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, Event youtubeVideo, ArrayList<Event> youtubeVideos) {
        Intent intent = new Intent(context, YoutubeDetailActivity.class);
        intent.putExtra(YoutubeDetailActivity.KEY_YOUTUBE_VIDEO, youtubeVideo);
        intent.putExtra(YoutubeDetailActivity.KEY_YOUTUBE_VIDEOS, youtubeVideos);
        context.startActivity(intent);
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {

    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse urlStreamResponse) {
        dismissProgressDialog();
        // A null or empty play URL counts as an invalid response: it only shows a toast and does
        // not open the player.
        if (TextUtils.isEmpty(urlStreamResponse.getPlayUrl())) {
            Util.showToast(this, getString(R.string.error_response_invalid));
        } else {


            // Screen path for the player, built like the tracking path in onCreate but under play/
            // instead of detail/.
            String screenPath = "android/home/happening/play/"+youtubeVideo.geteId() + "/" + youtubeVideo.geteName();

            VideoPlayerActivity.start(this,
                    youtubeVideo.geteId(),
                    youtubeVideo.geteName(),
                    urlStreamResponse.getPlayUrl(),
                    false,
                    urlStreamResponse.getAds().getTag(),
                    screenPath);
        }
    }

    @Override
    public void onPostGetUrlStreamFailed(String errorMessage) {
        dismissProgressDialog();
        Util.showToast(this, errorMessage);
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> listError) {

    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String playUrl) {

    }

    @Override
    public void onYoutubeItemClick(Event youtubeVideo) {
        // Reopens this screen for the tapped event with the already reduced list. That list still
        // holds the tapped event, so the new screen can find and remove it.
        start(this, youtubeVideo, youtubeVideos);
    }

    private void getPlayAuthUrl(String videoId) {
        // Passing this as the dialog callback sends a user cancel to onProgressDialogCancelled,
        // which cancels the request.
        showProgressDialog(getString(R.string.common_progress_dialog_message), this);
        request.setVideoId(videoId);
        request.setIndihomeSessId(indihomePreference.getUserId());
        request.setToken(userPreference.getAccessToken());
        request.callApi();
    }

    @Override
    public void onTokenExpired() {
        // When the token has expired, the user goes back to the splash screen and this screen
        // closes.
        SplashscreenActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            getPlayAuthUrl(youtubeVideo.geteId());
        }
    }

    @Override
    public void onProgressDialogCancelled() {
        if (request != null) {
            request.cancel();
        }
    }
}
