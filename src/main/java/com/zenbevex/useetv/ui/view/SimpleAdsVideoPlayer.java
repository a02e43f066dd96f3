/*
 * Lets any number of listeners hear when playback reaches its end. The constructor installs one
 * completion callback that calls each registered listener in the order it was added, and play only
 * starts playback.
 */
package com.zenbevex.useetv.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The content player under the ads: a VideoView that tells its listeners when the video ends.
 */
public class SimpleAdsVideoPlayer extends VideoView {
    private final List<OnVideoCompletedListener> videoCompletedListeners = new ArrayList<>();

    public SimpleAdsVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling setOnCompletionListener on this view later would replace this callback, and the
        // registered listeners would stop hearing completions.
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                for (OnVideoCompletedListener listener : videoCompletedListeners) {
                    listener.onVideoCompleted();
                }
            }
        });
    }

    public void play() {
        start();
    }

    public void addVideoCompletedListener(OnVideoCompletedListener listener) {
        videoCompletedListeners.add(listener);
    }

    public interface OnVideoCompletedListener {
        void onVideoCompleted();
    }
}
