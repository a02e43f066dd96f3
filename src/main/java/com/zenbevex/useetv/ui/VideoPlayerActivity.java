/*
 * Runs a full-screen video player that plays either on-demand videos or live TV channels,
 * optionally after a video ad requested through the IMA SDK. Setup happens in onCreate: intent
 * extras fill the fields, the TV or non-TV control layout is chosen, listeners are attached, and
 * startPlaying either requests ads or loads selectedResolutionUrl straight away. Ad events,
 * resolution choices from a dialog and channel switches arriving over EventBus all lead back to
 * setAndPlayVideo. For non-TV videos the last position is saved in onDestroy and offered for
 * resume once playback is prepared. Swipes on left and right overlay views change volume and
 * screen brightness, and a Timer sends analytics while the activity is resumed.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.ExoMedia;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.zenbevex.db.helper.LastPlayingVideoHelper;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.StopPlayerEvent;
import com.zenbevex.useetv.event.UpdatePlayerStreamSourceEvent;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.fragment.PlayerBottomSheestFragment;
import com.zenbevex.useetv.ui.fragment.dialog.ResolutionOptionFragmentDialog;
import com.zenbevex.useetv.ui.util.OnSwipeTouchListener;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetv.ui.view.CustomVideoControls;
import com.zenbevex.useetvapi.model.FileStream;
import com.zenbevex.useetvapi.model.TvChannel;
import com.zenbevex.useetvapi.request.GetFileStreamRequest;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPlayerActivity extends BaseActivity implements
        View.OnClickListener, AdEvent.AdEventListener,
        AdErrorEvent.AdErrorListener, GetFileStreamRequest.OnGetFileStreamListener, ResolutionOptionFragmentDialog.OnHandleSelectedResolutionListener {

    /**
     * Tag for log lines about the ad flow.
     */
    private final static String LOGTAG = "UseeTVIma";
    public static final String EXTRA_VIDEO_ID = "video_id";
    public static final String EXTRA_VIDEO_URL = "extra_video_url";
    public static final String EXTRA_VIDEO_TITLE = "extra_video_title";
    public static final String EXTRA_SOURCE_TV = "source_tv";
    public static final String EXTRA_ADS_TAG = "extra_ads_tag";
    public static final String EXTRA_TV_CHANNEL = "tv_channel";
    public static final String EXTRA_ANALYTIC_LOG = "extra_analytic_log";
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.frame_player)
    RelativeLayout framePlayer;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheets;
    @BindView(R.id.img_expand_collapse)
    ImageView imgExpandCollapse;
    /**
     * IMA objects: the loader is created once in onCreate; the manager arrives per ad request in
     * onAdsManagerLoaded and is destroyed after ALL_ADS_COMPLETED.
     */
    private ImaSdkFactory mSdkFactory;
    private AdsLoader mAdsLoader;
    private AdsManager mAdsManager;
    /**
     * True between CONTENT_PAUSE_REQUESTED and CONTENT_RESUME_REQUESTED; while set, the content
     * progress provider reports that the time is not ready.
     */
    private boolean mIsAdDisplayed;
    private BottomSheetBehavior bottomSheetBehavior;
    private String videoTitle = null;
    private String videoDefaultUrl = null;
    /**
     * URL that is actually played. It starts as videoDefaultUrl and is replaced by a chosen
     * resolution or a new channel's URL; videoDefaultUrl is the fallback when a resolution has no
     * file URL.
     */
    private String selectedResolutionUrl = null;
    private String videoId;
    private ImageView imgChannels;
    private ImageView imgSettings;
    /**
     * Playback position seen at the previous buffer update, used to decide whether playback is
     * stalled.
     */
    private long currentPosition;
    /**
     * Resolution options for the current TV stream, filled by onGetFileStreamSuccess; the settings
     * dialog opens only when this list is non-empty.
     */
    private ArrayList<FileStream> availableResolutionList = null;
    private GetFileStreamRequest getFileStreamRequest;
    @BindView(R.id.ln_buffering)
    LinearLayout lnBuffering;
    @BindView(R.id.tv_error_play)
    TextView tvErrorPlay;
    /**
     * Chooses the live TV layout (channel bottom sheet, channel and settings buttons, no seek
     * buttons, no duration row) over the on-demand layout with seek buttons and resume support.
     */
    private boolean isTV = false;
    private String adsTag = null;
    private TvChannel tvChannel;
    private LastPlayingVideoHelper lastPlayingVideoHelper;
    private String analyticLog;
    private Handler mHandler;
    private Timer mTimer;
    private Runnable mRunnable;
    /**
     * Timer, task, handler and runnable used by the periodic analytics tracker;
     * stopPeriodicScreenTracker cancels them and sets them to null so sendPeriodicScreenTracker
     * can rebuild them.
     */
    private TimerTask mTimerTask;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;

    private AudioManager audioManager = null;

    private static final String TAG = "GestureEvent";
    /**
     * Codes passed to showSettingValueToast and setBrightness to choose the icon, the percentage
     * scale and the direction of change.
     */
    private static int SETTING_VOLUME = 10;
    private static int BRIGHTNESS_UP = 201;
    private static int BRIGHTNESS_DOWN = 202;
    private static int SETTING_BRIGHTNESS = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the global load control is already set when the layout's
        // VideoView is created.
        configurePlayer();

        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so stop and stream-change events reach
        // the activity for its whole lifetime.
        EventBus.getDefault().register(this);
        availableResolutionList = new ArrayList<>();
        // Must run before the branches below, since they read isTV, tvChannel, videoTitle and the
        // URLs that this call fills.
        getIntentData();
        trackScreenView(analyticLog);

        mTimer = new Timer();

        videoView.setControls(new CustomVideoControls(this));
        if (isTV) {
            // In TV mode the channel list lives in a bottom sheet that starts hidden; the channel
            // button and hideBottomSheets toggle it later.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheets);
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            // commitNow runs the fragment transaction at once instead of queueing it.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_channels, PlayerBottomSheestFragment.newInstance(tvChannel)).commitNow();


            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // The arrow icon points down while the sheet is expanded and up while it is
                    // collapsed; other states leave the icon unchanged.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        imgExpandCollapse.setImageDrawable(ContextCompat.getDrawable(VideoPlayerActivity.this, R.drawable.ic_expand_more));
                    } else
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            imgExpandCollapse.setImageDrawable(ContextCompat.getDrawable(VideoPlayerActivity.this, R.drawable.ic_expand_less));
                        }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });


            hideAllPlayerControls();

        } else {
            showAllPlayerControls();
        }

        setFullscreen();
        lastPlayingVideoHelper = new LastPlayingVideoHelper();

        // The extra view is added before imgChannels and imgSettings are looked up, because that
        // lookup reads extra view index 0.
        View view = this.getLayoutInflater().inflate(R.layout.layout_extra_view_player, null);
        videoView.getVideoControls().addExtraView(view);

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        showProgressBar();
        videoView.setMeasureBasedOnAspectRatioEnabled(true);
        videoView.setScaleType(ScaleType.NONE);
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                hideProgressBar();

                // Resume is offered only for non-TV videos with an id that has a stored position.
                // Playback is paused until the user answers the dialog.
                if (!isTV) {
                    if (!TextUtils.isEmpty(videoId)) {
                        if (lastPlayingVideoHelper.isVideoAlreadyExist(videoId)) {
                            if (lastPlayingVideoHelper.getLatestPosition(videoId) != null) {
                                videoView.pause();
                                showResumePlayingDialog(lastPlayingVideoHelper.getLatestPosition(videoId).getLastPosition());
                            }
                        }
                    }
                }

            }

        });
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                // Logs the cause's message when one exists, then shows a fixed error text in place
                // of the video and clears every loading indicator. Returning true marks the error
                // as handled by this listener.
                if (e.getCause() != null && !TextUtils.isEmpty(e.getCause().getMessage())) {
                    Log.d("EXO_ERROR", e.getCause().getMessage());
                }
                tvErrorPlay.setVisibility(View.VISIBLE);
                String message = getString(R.string.error_player_default);
                videoView.pause();
                tvErrorPlay.setText(message);
                hideProgressBar();
                videoView.getVideoControls().finishLoading();
                lnBuffering.setVisibility(View.GONE);
                return true;
            }
        });
        setPlayerTitle();

        videoView.getVideoControls().setButtonListener(new VideoControlsButtonListener() {
            @Override
            public boolean onPlayPauseClicked() {
                return false;
            }

            @Override
            public boolean onPreviousClicked() {
                // Previous and next act as 10-second seek buttons: at 45000 ms, previous seeks to
                // 35000 and next to 55000.
                videoView.seekTo(videoView.getCurrentPosition() - 10000);

                return false;
            }

            @Override
            public boolean onNextClicked() {
                videoView.seekTo(videoView.getCurrentPosition() + 10000);
                return false;
            }

            @Override
            public boolean onRewindClicked() {
                return false;
            }

            @Override
            public boolean onFastForwardClicked() {
                return false;
            }
        });

        // Both buttons come from the layout added through addExtraView above. In non-TV mode they
        // are hidden but still get click listeners.
        imgChannels = (ImageView) videoView.getVideoControls().getExtraViews().get(0).findViewById(R.id.img_channel);
        imgSettings = (ImageView) videoView.getVideoControls().getExtraViews().get(0).findViewById(R.id.img_settings);

        if (!isTV) {
            imgChannels.setVisibility(View.GONE);
            imgSettings.setVisibility(View.GONE);
        }

        imgChannels.setOnClickListener(this);
        imgSettings.setOnClickListener(this);

        videoView.setMeasureBasedOnAspectRatioEnabled(true);
        // Buffer updates are used as a stall check. If the position has not moved since the
        // previous update (for example 5000 then 5000), the buffering view is shown; if it moved
        // (5000 then 6200), the view is hidden. The latest position is then stored for the next
        // comparison.
        videoView.setOnBufferUpdateListener(new OnBufferUpdateListener() {
            @Override
            public void onBufferingUpdate(@IntRange(from = 0, to = 100) int percent) {

                Log.d("Buffer", percent + "%");
                Log.d("Position", "Start => latest position :" + currentPosition + "#current position:" + videoView.getCurrentPosition());
                if (currentPosition != videoView.getCurrentPosition()) {
                    lnBuffering.setVisibility(View.GONE);
                    currentPosition = 0;
                } else {
                    lnBuffering.setVisibility(View.VISIBLE);
                }
                currentPosition = videoView.getCurrentPosition();
                Log.d("Position", "End => latest position :" + currentPosition + "#current position:" + videoView.getCurrentPosition());


            }
        });
        mSdkFactory = ImaSdkFactory.getInstance();

        mAdsLoader = mSdkFactory.createAdsLoader(this);
        mAdsLoader.addAdErrorListener(this);

        // When ads load, the manager gets this activity as its error and event listener and is
        // initialised; the LOADED event in onAdEvent then starts it.
        mAdsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {

            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
                mAdsManager = event.getAdsManager();
                mAdsManager.addAdErrorListener(VideoPlayerActivity.this);
                mAdsManager.addAdEventListener(VideoPlayerActivity.this);
                mAdsManager.init();
            }
        });

        // Notifying the ads loader on content completion lets the IMA SDK play any ads scheduled
        // after the content.
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (mAdsLoader != null) {
                    mAdsLoader.contentComplete();
                }
            }
        });

        viewLeft.setOnClickListener(this);
        viewRight.setOnClickListener(this);
        videoView.setOnClickListener(this);
        // Left half of the screen: a tap hides the channel sheet and shows the controls; a
        // vertical swipe changes music stream volume by one step, and horizontal swipes do
        // nothing.
        viewLeft.setOnTouchListener(new OnSwipeTouchListener(this){
            @Override
            public void onClick() {
                hideBottomSheets();
                videoView.showControls();
            }

            public void onSwipeRight() { }
            public void onSwipeLeft() { }

            public void onSwipeUp() {
                // On API 23 and above the volume change runs only when Settings.System.canWrite
                // allows it; otherwise the system's write-settings screen is opened. Below API 23
                // the volume changes without that check.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Settings.System.canWrite(VideoPlayerActivity.this)) {
                        int  newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)+ 1;
                        if(newVolume <= 100){
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                            // The toast scales volume as value*100/16, so step 8 shows 50%.
                            showSettingValueToast(SETTING_VOLUME,newVolume);
                        }
                    } else {
                        openSettings();
                    }

                } else {
                    int newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    newVolume = newVolume + 1;
                    if(newVolume <= 100) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                        showSettingValueToast(SETTING_VOLUME,newVolume);
                    }

                }


            }

            public void onSwipeDown() {
                if (Build.VERSION.SDK_INT >= 23) {

                    if (Settings.System.canWrite(VideoPlayerActivity.this)) {
                        int newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)- 1;
                        if(newVolume <= 100){
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                            showSettingValueToast(SETTING_VOLUME,newVolume);
                        }

                    } else {
                        openSettings();
                    }
                } else {
                    int newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    newVolume = newVolume - 1;
                    if(newVolume <= 100) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                        showSettingValueToast(SETTING_VOLUME,newVolume);
                    }
                }
            }

        });

        // Right half of the screen: a tap acts as on the left half, and a vertical swipe changes
        // screen brightness. Brightness changes only on API 23 and above; on older versions these
        // swipes do nothing.
        viewRight.setOnTouchListener(new OnSwipeTouchListener(this){
            @Override
            public void onClick() {
                hideBottomSheets();
                videoView.showControls();
            }

            public void onSwipeRight() { }
            public void onSwipeLeft() { }

            public void onSwipeUp() {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Settings.System.canWrite(VideoPlayerActivity.this)) {
                        setBrightness(BRIGHTNESS_UP);

                    } else {
                        openSettings();
                    }

                }
            }

            public void onSwipeDown() {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Settings.System.canWrite(VideoPlayerActivity.this)) {
                        setBrightness(BRIGHTNESS_DOWN);
                    } else {
                        openSettings();
                    }

                }
            }

        });

        // For TV streams the resolution list is requested alongside the first play, so the
        // settings dialog can offer choices once the request returns.
        if (isTV) {
            getResolutionOptionsFromUrl();
        }
        startPlaying();

    }

    private void configurePlayer() {

        // Buffers between 25 s and 100 s of media, starts playback once 5 s are buffered and
        // resumes after a rebuffer once 10 s are buffered, using 64 KiB allocation segments.
        LoadControl loadControl = new DefaultLoadControl(
                new DefaultAllocator(true, 64 * 1024),
                25 * 1000, //min buffer ms
                100 * 1000, //max buffer ms
                5 * 1000, //min playback start buffer
                10 * 1000, //min playback resume buffer
                new PriorityTaskManager());

        ExoMedia.setLoadControl(loadControl);

    }

    /**
     * Requests the stream variants of selectedResolutionUrl for the current channel and reports
     * back through onGetFileStreamSuccess or onGetFileStreamFailed. The request object is created
     * once and reused; nothing is sent when tvChannel is null.
     */
    private void getResolutionOptionsFromUrl() {

        if (tvChannel != null) {
            Log.d("StreamTVUrl", "Channel " + tvChannel.getTvName() + " " + selectedResolutionUrl);
            if (getFileStreamRequest == null) {
                getFileStreamRequest = new GetFileStreamRequest(this);
            }
            getFileStreamRequest.setOnGetFileStreamListener(this);
            getFileStreamRequest.setPlayAuthUrl(selectedResolutionUrl);
            getFileStreamRequest.callApi();

        }
    }

    /**
     * On-demand layout: the channel sheet is gone and the next and previous buttons are shown with
     * fast-forward and rewind icons, because they act as 10-second seeks.
     */
    private void showAllPlayerControls() {

        bottomSheets.setVisibility(View.GONE);

        videoView.getVideoControls().setNextButtonEnabled(true);
        videoView.getVideoControls().setNextButtonRemoved(false);
        videoView.getVideoControls().setNextDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fast_forward_white_36dp));


        videoView.getVideoControls().setPreviousButtonEnabled(true);
        videoView.getVideoControls().setPreviousButtonRemoved(false);
        videoView.getVideoControls().setPreviousDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fast_rewind_white_36dp));

    }

    /**
     * Live TV layout: next, previous and fast-forward are removed, rewind stays, and the duration
     * row is hidden.
     */
    private void hideAllPlayerControls() {
        videoView.getVideoControls().setNextButtonRemoved(true);
        videoView.getVideoControls().setFastForwardButtonRemoved(true);
        videoView.getVideoControls().setRewindButtonRemoved(false);
        videoView.getVideoControls().setPreviousButtonRemoved(true);

        ((LinearLayout) videoView.getVideoControls().findViewById(R.id.exomedia_controls_duration)).setVisibility(View.GONE);
    }


    /**
     * Opens the system screen where the user grants this package permission to write system
     * settings, which the volume and brightness swipes need on API 23 and above. A toast is shown
     * instead when the package name is empty.
     */
    private void openSettings() {
        String packageName = this.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Util.showToast(this, "Please open settings to allow this app to access this function");
        }


    }


    private void hideProgressBar() {

        progressbar.setVisibility(View.GONE);
    }

    private void showProgressBar() {

        progressbar.setVisibility(View.VISIBLE);

    }

    private void setPlayerTitle() {
        // videoTitle comes from the intent or a stream-change event and is upper-cased before
        // display.
        videoView.getVideoControls().setTitle(videoTitle.toUpperCase());
    }

    private void getIntentData() {
        isTV = getIntent().getBooleanExtra(EXTRA_SOURCE_TV, false);
        adsTag = getIntent().getStringExtra(EXTRA_ADS_TAG);
        videoTitle = getIntent().getStringExtra(EXTRA_VIDEO_TITLE);
        videoDefaultUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        analyticLog = getIntent().getStringExtra(EXTRA_ANALYTIC_LOG);
        // Playback starts from the default URL; a resolution choice or a channel switch replaces
        // selectedResolutionUrl later.
        selectedResolutionUrl = videoDefaultUrl;

        if (isTV) {
            tvChannel = getIntent().getParcelableExtra(EXTRA_TV_CHANNEL);
        }


    }

    /**
     * Below API 16 the window fullscreen flag is used; from API 16 the status bar is hidden
     * through the decor view's system UI flags. The system can clear that flag, so this is
     * reapplied after the resume dialog and after a channel switch.
     */
    private void setFullscreen() {

        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Non-cancelable prompt raised from onPrepared while playback is paused. Yes seeks to the
     * stored position and plays; No plays from where playback stands.
     */
    private void showResumePlayingDialog(final long latestPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Resume Playing");
        builder.setMessage("Do you want to resume playing this video?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        videoView.seekTo(latestPosition);
                        videoView.start();
                        dialog.dismiss();
                        setFullscreen();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (videoView != null) {
                            if (!videoView.isPlaying()) {
                                videoView.start();
                            }
                        }
                        dialog.dismiss();
                        setFullscreen();
                    }
                });
        builder.create().show();
    }

    /**
     * With a non-empty ad tag the content waits for the ad flow, which ends in setAndPlayVideo;
     * otherwise the content plays at once.
     */
    private void startPlaying() {
        if (!TextUtils.isEmpty(adsTag)) {
            requestAds(adsTag);
        } else {
            setAndPlayVideo(selectedResolutionUrl);
        }
    }

    @Override
    protected void onResume() {
        // Analytics run only while the activity is in the foreground: started here, stopped in
        // onStop, onDestroy and onBackPressed.
        sendPeriodicScreenTracker();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            videoView.release();
        }

        // The periodic tracker's Timer is cancelled here so its thread does not outlive the
        // activity.
        stopPeriodicScreenTracker();

        updateLastPlayingPosition();
        super.onDestroy();
    }

    /**
     * Saves the position of a non-TV video when it ended before its duration, and removes the
     * stored position when playback reached the end. At 30000 of 60000 ms the entry becomes 30000;
     * at 60000 of 60000 it is removed. TV streams are never stored.
     */
    private void updateLastPlayingPosition() {
        if (!isTV) {
            if (videoView.getCurrentPosition() < videoView.getDuration()) {
                lastPlayingVideoHelper.addOrUpdate(videoId, videoView.getCurrentPosition());
            } else {
                lastPlayingVideoHelper.removeLatestPosition(videoId);
            }

        }
    }

    @Override
    protected void onStop() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
        stopPeriodicScreenTracker();
        super.onStop();
    }

    @Override
    protected void onPause() {

        super.onPause();

    }


    /**
     * Launch for on-demand content without a video id; without an id no position is saved and
     * resume is never offered.
     */
    public static void start(Context context, String title, String videoUrl, boolean isTv, String ads, String analyticLog) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE, title);
        intent.putExtra(VideoPlayerActivity.EXTRA_SOURCE_TV, isTv);
        intent.putExtra(VideoPlayerActivity.EXTRA_ADS_TAG, ads);
        intent.putExtra(VideoPlayerActivity.EXTRA_ANALYTIC_LOG, analyticLog);
        context.startActivity(intent);
    }

    /**
     * Launch with a video id, which lets the player save and offer to resume the playback
     * position.
     */
    public static void start(Context context, String videoId, String title, String videoUrl, boolean isTv, String ads, String analyticLog) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_ID, videoId);
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE, title);
        intent.putExtra(VideoPlayerActivity.EXTRA_SOURCE_TV, isTv);
        intent.putExtra(VideoPlayerActivity.EXTRA_ADS_TAG, ads);
        intent.putExtra(VideoPlayerActivity.EXTRA_ANALYTIC_LOG, analyticLog);
        context.startActivity(intent);
    }

    /**
     * Launch from a TV channel screen; the TvChannel extra is read only when isTv is true, and it
     * feeds the channel sheet fragment and the resolution request.
     */
    public static void startFromDetailTv(Context context, String title, String videoUrl, boolean isTv, String ads, TvChannel tvChannel, String analyticLog) {

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE, title);
        intent.putExtra(VideoPlayerActivity.EXTRA_SOURCE_TV, isTv);
        intent.putExtra(VideoPlayerActivity.EXTRA_ADS_TAG, ads);
        intent.putExtra(VideoPlayerActivity.EXTRA_TV_CHANNEL, tvChannel);
        intent.putExtra(VideoPlayerActivity.EXTRA_ANALYTIC_LOG, analyticLog);

        context.startActivity(intent);

    }


    @Override
    public void onClick(View view) {

        // Only the channel and settings buttons are handled here; the overlay views and the video
        // view also register this listener but their ids match no case.
        switch (view.getId()) {

            case R.id.img_channel:
                showHideBottomChannelView();
                break;

            case R.id.img_settings:
                showResolutionDialog();
                break;

        }


    }

    /**
     * Hides the player controls, then toggles the channel sheet: collapsed becomes hidden, and any
     * other state, including expanded and hidden, becomes collapsed.
     */
    private void showHideBottomChannelView() {
        videoView.getVideoControls().hide();
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void showResolutionDialog() {

        // The dialog is shown only when the resolution request returned at least one option, and
        // the opening is tracked with the channel's code and name.
        if (availableResolutionList != null && !availableResolutionList.isEmpty()) {
            trackScreenView("android/tv/play/livetv/channel/" + tvChannel.getTvCode() + "/" + tvChannel.getTvName() + "/resolutiondialog");

            ResolutionOptionFragmentDialog resolutionOptionFragmentDialog = ResolutionOptionFragmentDialog.
                    getInstance(availableResolutionList, this);
            resolutionOptionFragmentDialog.show(getSupportFragmentManager(), ResolutionOptionFragmentDialog.class.getSimpleName());
        }

    }

    /**
     * Hides the channel sheet when it is expanded or collapsed; outside TV mode the behavior was
     * never created, so the check is limited to TV mode.
     */
    private void hideBottomSheets() {
        if (isTV) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }

    /**
     * Non-cancelable close prompt: Yes finishes the activity, No restarts playback if it is
     * paused.
     */
    private void showVideoCloseAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Close Video");
        builder.setMessage("Do you want to close this video?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (videoView != null) {
                            if (!videoView.isPlaying()) {
                                videoView.start();
                            }
                        }
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    /**
     * Back never closes the activity directly: playback is paused, analytics stop, a collapsed
     * channel sheet is hidden and the close prompt is shown.
     */
    @Override
    public void onBackPressed() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
        stopPeriodicScreenTracker();

        if (isTV) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
        showVideoCloseAlertDialog();


    }

    /**
     * Schedules analytics on a Timer: the first report after 60 s, then one every 300 s. The Timer
     * thread posts to a Handler, so the tracking call runs on the thread that created the Handler.
     * A new Timer is created when the previous one was cancelled, because a cancelled Timer cannot
     * schedule new tasks.
     */
    private void sendPeriodicScreenTracker() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if (mRunnable == null) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    trackUseeTv92ScreenView(analyticLog);
                }
            };
        }
        //TimerTask

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.post(mRunnable);
            }
        };

        if (mTimer == null) {
            mTimer = new Timer();
        }
        //RunEvery5min
        mTimer.schedule(mTimerTask, 60 * 1000, 300 * 1000);
    }


    /**
     * Cancels the Timer and its task, removes any pending runnable and clears the fields, so the
     * next sendPeriodicScreenTracker builds fresh objects.
     */
    private void stopPeriodicScreenTracker() {
        Log.d("SchedulerForAnalytics", "TimeTask and Timer are Stop");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }

    }


    /**
     * Any ad error falls back to playing the content, so a failed ad does not block playback.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Log.e(LOGTAG, "Ad Error: " + adErrorEvent.getError().getMessage());
        setAndPlayVideo(selectedResolutionUrl);
    }


    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.i(LOGTAG, "Event: " + adEvent.getType());

        // LOADED starts the ad; CONTENT_PAUSE_REQUESTED pauses the content under the ad;
        // CONTENT_RESUME_REQUESTED and ALL_ADS_COMPLETED reload and start the content, the latter
        // also releasing the ads manager.
        switch (adEvent.getType()) {
            case LOADED:
                mAdsManager.start();
                Util.showToast(this, "Loading for Ads");
                break;
            case STARTED:
                Log.d(LOGTAG, "Started");
                break;
            case CONTENT_PAUSE_REQUESTED:
                mIsAdDisplayed = true;
                videoView.pause();
                break;
            case CONTENT_RESUME_REQUESTED:
                mIsAdDisplayed = false;
                setAndPlayVideo(selectedResolutionUrl);
                break;
            case ALL_ADS_COMPLETED:
                if (mAdsManager != null) {
                    mAdsManager.destroy();
                    mAdsManager = null;
                }
                setAndPlayVideo(selectedResolutionUrl);
                break;
        }
    }

    /**
     * Clears the error and buffering views, then loads and starts the stream, or shows a toast
     * when videoUrl is empty. The URI is built from selectedResolutionUrl, which is also what
     * every caller passes in.
     */
    private void setAndPlayVideo(String videoUrl) {
        tvErrorPlay.setVisibility(View.GONE);
        lnBuffering.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoURI(Uri.parse(selectedResolutionUrl));
            videoView.start();
        } else {
            Util.showToast(this, getString(R.string.error_unable_to_play_video));
        }

    }

    /**
     * Builds an IMA request that draws ads into framePlayer and waits up to 60000 ms for the VAST
     * response.
     */
    private void requestAds(String adTagUrl) {
        AdDisplayContainer adDisplayContainer = mSdkFactory.createAdDisplayContainer();
        adDisplayContainer.setAdContainer(framePlayer);
        AdsRequest request = mSdkFactory.createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        request.setVastLoadTimeout(60000f);
        request.setAdDisplayContainer(adDisplayContainer);
        request.setContentProgressProvider(new ContentProgressProvider() {
            @Override
            public VideoProgressUpdate getContentProgress() {
                // Content progress is reported only while no ad is shown and the video has a
                // positive duration, otherwise the SDK gets VIDEO_TIME_NOT_READY.
                if (mIsAdDisplayed || videoView == null || videoView.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(videoView.getCurrentPosition(),
                        videoView.getDuration());
            }
        });
        mAdsLoader.requestAds(request);
    }

    /**
     * Received from the event bus: closes the channel sheet and stops the player.
     */
    @Subscribe
    public void onStopPlayerEvent(StopPlayerEvent event) {
        hideBottomSheets();
        videoView.stopPlayback();
    }

    @Subscribe
    public void onUpdatePlayerStreamSourceEvent(UpdatePlayerStreamSourceEvent updatePlayerStreamSourceEvent) {

        // Switches to a new stream only when its URL differs, ignoring case, from the one being
        // played, so choosing the current channel again does nothing. The switch forces TV mode,
        // takes the new ads tag, title, id and URL, refreshes the resolution list and restarts
        // playback through the ad flow when an ads tag is present.
        if (!selectedResolutionUrl.equalsIgnoreCase(updatePlayerStreamSourceEvent.getPlayUrl())) {
            adsTag = updatePlayerStreamSourceEvent.getAds();
            isTV = true;
            videoTitle = updatePlayerStreamSourceEvent.getTitle();
            selectedResolutionUrl = updatePlayerStreamSourceEvent.getPlayUrl();
            videoId = updatePlayerStreamSourceEvent.getVideoId();
            videoDefaultUrl = updatePlayerStreamSourceEvent.getPlayUrl();
            getResolutionOptionsFromUrl();
            hideBottomSheets();
            setPlayerTitle();
            setFullscreen();
            showProgressBar();
            startPlaying();
        }
    }


    /**
     * Replaces the resolution options with the received list, so options from a previous channel
     * do not remain.
     */
    @Override
    public void onGetFileStreamSuccess(ArrayList<FileStream> fileStreams) {
        if (availableResolutionList == null) {
            availableResolutionList = new ArrayList<>();
        }

        if (availableResolutionList.size() > 0) {
            availableResolutionList.clear();
        }
        availableResolutionList.addAll(fileStreams);

    }

    /**
     * Without resolution options the settings button is hidden, since its dialog would have
     * nothing to show.
     */
    @Override
    public void onGetFileStreamFailed(String message) {
        imgSettings.setVisibility(View.GONE);
    }

    /**
     * Tracks the choice when a channel is known and announces it: "Automatic" is shown as is, any
     * other name gets a "p" suffix, so "720" becomes "Playing 720p ". An option without a file URL
     * falls back to videoDefaultUrl.
     */
    @Override
    public void onUpdateResolution(int resolutionIndex, FileStream fileStream) {
        if (tvChannel != null) {
            trackScreenView("android/tv/play/livetv/channel/" + tvChannel.getTvCode() + "/" + tvChannel.getTvName() + "/resolutiondialog/" + fileStream.getName());
        }

        Util.showToast(this, "Playing " + (fileStream.getName().equalsIgnoreCase("Automatic") ? fileStream.getName() : fileStream.getName() + "p "));
        if (!TextUtils.isEmpty(fileStream.getUrlFile())) {
            selectedResolutionUrl = fileStream.getUrlFile();
        } else {
            selectedResolutionUrl = videoDefaultUrl;
        }
        setAndPlayVideo(selectedResolutionUrl);
    }

    /**
     * Shows a centred toast with an icon and a percentage and cancels it after 500 ms. Volume is
     * scaled by 100/16 and brightness by 100/255, so volume 8 shows 50% and brightness 128 shows
     * 50% (12800/255 truncated).
     */
    public void showSettingValueToast(int settingType,int value) {
        final LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast,
                null);

        Log.d("PreValue",String.valueOf(value));



        ImageView image = (ImageView) layout.findViewById(R.id.image);
        TextView text = (TextView) layout.findViewById(R.id.text);

        if(settingType == SETTING_VOLUME){
            image.setImageResource(R.drawable.ic_volume_up_white_36dp);
            value = value *100 /16;
        }
        if(settingType == SETTING_BRIGHTNESS){
            image.setImageResource(R.drawable.ic_settings_brightness_white_36dp);
            value = value *100 /255;
        }

        Log.d("PraValue",String.valueOf(value));
        text.setText(String.valueOf(value)+"%");

        final Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();

        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        toast.cancel();
                    }
                },
                500);

    }


    /**
     * Reads the system brightness (0 when unset) and moves it by 8 in the requested direction,
     * writing it only when the result stays within 0 to 255. From 120, up gives 128; from 4, down
     * gives -4 and nothing changes.
     */
    private void setBrightness(int brightness) {
        int preValue = android.provider.Settings.System.getInt(getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS,0);
        int newValue;
        if(brightness==BRIGHTNESS_UP)
        {
            newValue = preValue+8;
        }else{
            newValue = preValue -8;
        }
        if (newValue >= 0 && newValue <= 255) {

            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, newValue);

            showSettingValueToast(SETTING_BRIGHTNESS,newValue);

        }
    }
}
