/*
 * Plays one video ad from the IMA SDK over its own player view and tells the rest of the app, via
 * EventBus, when the ad starts and when every ad is done. onCreateView must run first because it
 * supplies the player and the ad container. onActivityCreated then builds the AdsLoader, hooks
 * player completion and requests the ad tag. The loader's loaded callback stores and initialises
 * the AdsManager, whose LOADED event starts playback. Pause and resume events set mIsAdDisplayed,
 * and the lifecycle callbacks and the progress provider read that flag to choose between driving
 * the ad manager and driving the content player.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.AdsEvent;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetv.ui.view.SimpleAdsVideoPlayer;

import org.greenrobot.eventbus.EventBus;

public class AdsFragment extends BaseFragment
        implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    /**
     * Tag shared by the info log in onAdEvent and the error log in onAdError.
     */
    private static String LOGTAG = "UseeTVIma";

    // The AdsLoader instance exposes the requestAds method.
    private AdsLoader mAdsLoader;

    /**
     * Stays null until the loader reports ads loaded, and becomes null again after
     * ALL_ADS_COMPLETED or onDestroy, so every user checks it first.
     */
    private AdsManager mAdsManager;

    private SimpleAdsVideoPlayer mVideoPlayer;
    private ViewGroup mAdUiContainer;

    private ImaSdkFactory mSdkFactory;

    /**
     * True from CONTENT_PAUSE_REQUESTED until CONTENT_RESUME_REQUESTED or an ad error; it routes
     * pause and resume to the ad manager instead of the player.
     */
    private boolean mIsAdDisplayed;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Uses mVideoPlayer from onCreateView, and creates the factory and loader before
        // requestAds because requestAds reads both.
        super.onActivityCreated(savedInstanceState);

        // Create an AdsLoader.
        mSdkFactory = ImaSdkFactory.getInstance();
        mAdsLoader = mSdkFactory.createAdsLoader(getContext());
        // Add listeners for when ads are loaded and for errors.
        mAdsLoader.addAdErrorListener(this);
        mAdsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {

            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                // Ads were successfully loaded, so get the AdsManager instance.
                mAdsManager = adsManagerLoadedEvent.getAdsManager();

                // Attach event and error event listeners.
                mAdsManager.addAdErrorListener(AdsFragment.this);
                mAdsManager.addAdEventListener(AdsFragment.this);
                // init only prepares the manager; playback waits for the LOADED event, which calls
                // start in onAdEvent.
                mAdsManager.init();
            }

        });

        // When content playback ends, the loader is told the content is complete so the SDK knows
        // no more content follows.
        mVideoPlayer.addVideoCompletedListener(new SimpleAdsVideoPlayer.OnVideoCompletedListener() {
            @Override
            public void onVideoCompleted() {
                // Media playback has completed, so tell the SDK about it.
                if (mAdsLoader != null) {
                    mAdsLoader.contentComplete();
                }
            }
        });

        // Create the ads request.
        String adTagUrl = getString(R.string.ad_tag_url);
        requestAds(adTagUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ads, container, false);

        mVideoPlayer = (SimpleAdsVideoPlayer) view.findViewById(R.id.sampleVideoPlayer);
        mAdUiContainer = (ViewGroup) view.findViewById(R.id.videoPlayerWithAdPlayback);

        return view;
    }

    private void requestAds(String adTagUrl) {
        // Set up the ad display container.
        AdDisplayContainer adDisplayContainer = mSdkFactory.createAdDisplayContainer();
        adDisplayContainer.setAdContainer(mAdUiContainer);

        AdsRequest request = mSdkFactory.createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        request.setAdDisplayContainer(adDisplayContainer);
        // The SDK polls this provider for content position. It reports not ready while an ad is
        // showing or before the player knows a duration, so a duration of 0 gives
        // VIDEO_TIME_NOT_READY.
        request.setContentProgressProvider(new ContentProgressProvider() {
            @Override
            public VideoProgressUpdate getContentProgress() {
                if (mIsAdDisplayed || mVideoPlayer == null || mVideoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(mVideoPlayer.getCurrentPosition(),
                        mVideoPlayer.getDuration());
            }
        });

        // The reply is asynchronous and arrives through the AdsLoadedListener above or through
        // onAdError.
        mAdsLoader.requestAds(request);
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.i(LOGTAG, "Event: " + adEvent.getType());

        switch (adEvent.getType()) {
            case LOADED:
                // Ads are ready to be played, start playback.
                mAdsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                // Fired immediately before a video ad is played.
                mIsAdDisplayed = true;
                mVideoPlayer.pause();
                break;
            // Posts an AdsEvent with value 1 for EventBus subscribers as soon as an ad begins.
            case STARTED:
                AdsEvent adsEvent = new AdsEvent();
                adsEvent.setEvent(1);
                EventBus.getDefault().post(adsEvent);
                break;
            case CONTENT_RESUME_REQUESTED:
                // Fired when the ad is completed and the content should play again.
                mIsAdDisplayed = false;
                mVideoPlayer.play();
                break;
            // The manager is destroyed and nulled so that onPause and onResume fall back to the
            // player and onDestroy does not destroy it a second time; an AdsEvent with value 2 is
            // then posted and the ad player is stopped and hidden.
            case ALL_ADS_COMPLETED:
                if (mAdsManager != null) {
                    mAdsManager.destroy();
                    mAdsManager = null;
                }

                AdsEvent adsEvent1 = new AdsEvent();
                adsEvent1.setEvent(2);
                EventBus.getDefault().post(adsEvent1);

                //Hide Ads View
                mVideoPlayer.stopPlayback();
                mVideoPlayer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Errors from both the loader and the manager arrive here; clearing the flag and playing the
     * content keeps the player from staying paused.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Log.e(LOGTAG, "Ad Error: " + adErrorEvent.getError().getMessage());
        mIsAdDisplayed = false;
        mVideoPlayer.play();
    }

    /**
     * Resumes the ad only when a manager exists and an ad is on screen; in every other case it
     * resumes the content player.
     */
    @Override
    public void onResume() {
        if (mAdsManager != null && mIsAdDisplayed) {
            mAdsManager.resume();
        } else {
            mVideoPlayer.play();
        }

        super.onResume();
    }

    /**
     * Mirrors onResume, pausing whichever of the ad manager and the player is currently active.
     */
    @Override
    public void onPause() {
        if (mAdsManager != null && mIsAdDisplayed) {
            mAdsManager.pause();
        } else {
            mVideoPlayer.pause();
        }

        super.onPause();
    }

    /**
     * Releases the ad manager if one is still held, which is the case when the fragment goes away
     * before ALL_ADS_COMPLETED.
     */
    @Override
    public void onDestroy() {
        if (mAdsManager != null) {
            mAdsManager.destroy();
            mAdsManager = null;
        }
        super.onDestroy();
    }
}
