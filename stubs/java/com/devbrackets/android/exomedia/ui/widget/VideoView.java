// Stand-in for ExoMedia's VideoView (com.devbrackets.android.exomedia.ui.widget): a video renderer
// that renders nothing. It keeps what it is given (the stream URI, play/pause state, the position
// sought to, its controls and listeners) so that the app runs on and a test can read it, and
// answers as a player with no media decoded: prepared (on the main thread) once a URI is set,
// duration 0, and no buffering, error or end of media.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends RelativeLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            if (videoControls != null) videoControls.finishLoading();
            if (onPreparedListener != null) onPreparedListener.onPrepared();
        }
    };

    private VideoControls videoControls;
    private Uri videoUri;
    private boolean playing;
    private long position;
    private boolean measureBasedOnAspectRatio;
    private ScaleType scaleType;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferUpdateListener onBufferUpdateListener;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setControls(VideoControls controls) {
        if (videoControls != null) removeView(videoControls);
        videoControls = controls;
        if (controls != null) {
            controls.videoView = this;
            addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controls.updatePlaying(playing);
            controls.updateProgress(position, getDuration());
        }
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    public void showControls() {
        if (videoControls != null) videoControls.show();
    }

    public void setVideoURI(Uri uri) {
        handler.removeCallbacks(prepared);
        videoUri = uri;
        position = 0;
        setPlaying(false);
        if (videoControls != null) {
            videoControls.showLoading();
            videoControls.updateProgress(position, getDuration());
        }
        if (uri != null) handler.post(prepared);
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void start() {
        if (videoUri != null) setPlaying(true);
    }

    public void pause() {
        setPlaying(false);
    }

    /** Stops playing (and a preparation under way); the URI and position stay. */
    public void stopPlayback() {
        handler.removeCallbacks(prepared);
        setPlaying(false);
    }

    public void release() {
        stopPlayback();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long milliseconds) {
        position = Math.max(0, milliseconds);
        if (videoControls != null) videoControls.updateProgress(position, getDuration());
    }

    public long getCurrentPosition() {
        return position;
    }

    /** No media is decoded, so no duration is known. */
    public long getDuration() {
        return 0;
    }

    public void setMeasureBasedOnAspectRatioEnabled(boolean enabled) {
        measureBasedOnAspectRatio = enabled;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        onBufferUpdateListener = listener;
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        if (videoControls != null) videoControls.updatePlaying(playing);
    }
}
