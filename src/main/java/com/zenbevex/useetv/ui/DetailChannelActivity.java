/*
 * Builds the channel screen in one of two ways. If the intent holds a TvChannel parcel, the pager
 * is drawn at once. Otherwise a progress dialog is shown, GetTvChannelRequest fetches the channel
 * by its code, and the screen is drawn from the success callback. showChannel is the one place
 * that sets the title, pager, tabs and play button. Tapping play reuses one
 * PostGetUrlStreamRequest and passes the returned stream URL and ad tag to VideoPlayerActivity;
 * cancelling its progress dialog cancels that request.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.event.OpenLast7DaysDialogEvent;
import com.zenbevex.useetv.ui.adapter.ChannelPagerAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.TvChannel;
import com.zenbevex.useetvapi.request.GetTvChannelRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.TvChannelResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * One channel with NOW PLAYING and SCHEDULE tabs, a play button for its live stream and a menu item
 * that opens the last 7 days in the schedule tab. Opened by start() with a TvChannel, or (banners,
 * notifications) with only EXTRA_TV_CODE, in which case the channel is fetched by that code first.
 */
public class DetailChannelActivity extends BaseActivity implements View.OnClickListener, ProgressDialogCallback,
        GetTvChannelRequest.OnGetTvChannelRequestListener, PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener {
    /**
     * Key of the parcelled TvChannel; when it is present the channel is shown without a network
     * call.
     */
    public static final String EXTRA_TV_CHANNEL = "extra_tv_channel";
    /**
     * Key of the channel code used when no TvChannel is passed; onGetTvChannelSuccess matches it
     * without regard to case.
     */
    public static final String EXTRA_TV_CODE = "extra_tv_code";

    @BindView(R.id.tabs_channel)
    TabLayout tabsChannel;
    @BindView(R.id.viewpager_channel)
    ViewPager viewpagerChannel;
    @BindView(R.id.fab_play)
    FloatingActionButton fabPlay;

    /**
     * Null until the intent supplies a channel or the lookup finds one; the menu item checks it,
     * and onClick reads it.
     */
    private TvChannel tvChannel;
    /**
     * Set only on the lookup path; it stays null when a TvChannel came with the intent.
     */
    private String tvCode;
    /**
     * Created on the first tap and then reused; it is kept as a field so that
     * onProgressDialogCancelled can reach it.
     */
    private PostGetUrlStreamRequest postGetUrlStreamRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_channel);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvChannel = getIntent().getParcelableExtra(EXTRA_TV_CHANNEL);
        if (tvChannel != null) {
            showChannel();
        } else {
            // No channel came with the intent, so the screen falls back to the code and waits for
            // the lookup answer before drawing anything.
            tvCode = getIntent().getStringExtra(EXTRA_TV_CODE);
            showProgressDialog(getString(R.string.app_name));
            GetTvChannelRequest request = new GetTvChannelRequest();
            request.setContext(this);
            request.setOnGetTvChannelRequestListener(this);
            request.setIndihomeSessionId(indihomePreference.getIndihomeSessionId());
            request.setUserToken(userPreference.getAccessToken());
            request.setTvCode(tvCode);
            request.callApi();
        }
    }

    private void showChannel() {
        trackScreenView("android/tv/livetv/detail/channel/" + tvChannel.getTvCode() + "/" + tvChannel.getTvName());
        getSupportActionBar().setTitle(getFormatterdTitle(tvChannel.getTvName()));
        // The channel must be set before the pager first asks for a page.
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(getSupportFragmentManager());
        adapter.setTvChannel(tvChannel);
        viewpagerChannel.setAdapter(adapter);
        tabsChannel.setupWithViewPager(viewpagerChannel);
        changeTabsFont(tabsChannel);
        // The play button is wired only here, so it does nothing until a channel exists for
        // onClick to read.
        fabPlay.setOnClickListener(this);
    }

    @Override
    public void onGetTvChannelSuccess(TvChannelResponse response) {
        dismissProgressDialog();
        // The list may hold more channels than the one asked for; the code picks it out.
        for (TvChannel channel : response.getListTvChannel()) {
            // The null check keeps a missing code from throwing; the match ignores case, so the
            // code "abc" matches a channel coded "ABC".
            if (tvCode != null && tvCode.equalsIgnoreCase(channel.getTvCode())) {
                tvChannel = channel;
                showChannel();
                return;
            }
        }
        // When no channel matches, including when the list is empty, the result is treated as a
        // failure: the no-data text is shown and the screen closes.
        onGetTvChannelFailed(getString(R.string.error_no_data));
    }

    @Override
    public void onGetTvChannelFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
        // Closing here means the user never sees a screen with no channel in it.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail_channel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_last_7_days && tvChannel != null) {
            // TvScheduleFragment (page 1) opens its date dialog on this event.
            viewpagerChannel.setCurrentItem(1);
            EventBus.getDefault().post(new OpenLast7DaysDialogEvent());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The fixed settings (stream type, TV content type and listener) are set only once; the
        // token, session and channel code below are set again on every tap.
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setContext(this);
            postGetUrlStreamRequest.setStreamType("25");
            postGetUrlStreamRequest.setContentType(PostGetUrlStreamRequest.CONTENT_TYPE_TV);
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
        }
        // Passing this activity as the callback lets a cancelled dialog cancel the request through
        // onProgressDialogCancelled.
        showProgressDialog("Authenticate", this);
        postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
        postGetUrlStreamRequest.setIndihomeSessId(indihomePreference.getIndihomeSessionId());
        postGetUrlStreamRequest.setVideoId(tvChannel.getTvCode());
        postGetUrlStreamRequest.callApi();
    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse response) {
        dismissProgressDialog();
        // The ad tag is passed only when the response has ads with a non-empty tag; a missing ads
        // object or an empty tag gives null.
        String ads = response.getAds() != null && !TextUtils.isEmpty(response.getAds().getTag()) ? response.getAds().getTag() : null;
        // The last argument is the tracking path, for example android/tv/play/livetv/channel/
        // followed by the code, a slash and the name.
        VideoPlayerActivity.startFromDetailTv(this, tvChannel.getTvName(), response.getPlayUrl(), true, ads, tvChannel,
                "android/tv/play/livetv/channel/" + tvChannel.getTvCode() + "/" + tvChannel.getTvName());
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
        // The server asks for a login, so LoginActivity is opened on top of this screen, which
        // stays open.
        LoginActivity.start(this);
    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String message) {
        dismissProgressDialog();
        // Only a toast is shown here; no purchase screen is opened.
        Util.showToast(this, message);
    }

    @Override
    public void onPostGetUrlStreamFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    @Override
    public void onProgressDialogCancelled() {
        // Null until play has been tapped at least once.
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> errorMap) {
    }

    @Override
    public void onTokenExpired() {
        // An expired token sends the user back through the splash screen and closes this screen.
        SplashscreenActivity.start(this);
        finish();
    }

    /**
     * Entry point for callers that already hold the channel; the lookup path needs an intent that
     * carries only EXTRA_TV_CODE.
     */
    public static void start(Context context, TvChannel tvChannel) {
        Intent intent = new Intent(context, DetailChannelActivity.class);
        intent.putExtra(EXTRA_TV_CHANNEL, tvChannel);
        context.startActivity(intent);
    }
}
