// Stand-in for ExoMedia's VideoView (com.devbrackets.android.exomedia.ui.widget): a video renderer
// that renders nothing. It keeps what it is given (the stream URI, play/pause state, the position
// sought to, its controls and listeners) so that the app runs on and a test can read it, and
// answers as a player with no media decoded: prepared (on the main thread) once the URI set is read
// and, for an HLS stream (.m3u8), its playlists; the duration is the sum of the segments of a
// playlist that ends (video on demand), else 0. A URI that can't be read calls the error listener
// instead, with the failure as the cause. While playing, the position runs with the clock
// (SystemClock) up to the duration, where the completion listener is called; no buffering.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class VideoView extends RelativeLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable preparation = new Runnable() {
        @Override
        public void run() {
            playingSince = SystemClock.uptimeMillis();
            prepared = true;
            setPlaying(playing);
            if (videoControls != null) videoControls.finishLoading();
            if (onPreparedListener != null) onPreparedListener.onPrepared();
        }
    };
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            setPlaying(false);
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        }
    };

    private VideoControls videoControls;
    private Uri videoUri;
    private Uri loading;
    private boolean playing;
    private boolean prepared;
    private long position;
    private long duration;
    private long playingSince;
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

    public void setVideoURI(final Uri uri) {
        handler.removeCallbacks(preparation);
        videoUri = uri;
        prepared = false;
        setPlaying(false);
        position = 0;
        duration = 0;
        if (videoControls != null) {
            videoControls.showLoading();
            videoControls.updateProgress(position, getDuration());
        }
        loading = uri;
        if (uri == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long length = 0;
                Exception failure = null;
                try {
                    length = hlsDuration(uri.toString());
                } catch (Exception e) {
                    failure = e;
                }
                final long read = length;
                final Exception failed = failure;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri != loading) return;
                        if (failed == null) {
                            duration = read;
                            preparation.run();
                        } else {
                            setPlaying(false);
                            if (onErrorListener != null) onErrorListener.onError(new Exception(failed));
                        }
                    }
                });
            }
        }).start();
    }

    /** Reads the stream: a master playlist leads to its first variant; a media playlist that ends gives its length, other media 0. */
    private static long hlsDuration(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            if (!new URL(url).getPath().endsWith(".m3u8")) return 0;
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            double seconds = 0;
            for (String line : text.split("\n")) {
                if (text.contains("#EXT-X-STREAM-INF") && !line.isEmpty() && !line.startsWith("#"))
                    return hlsDuration(new URL(new URL(url), line.trim()).toString());
                if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8).split(",")[0]);
            }
            return text.contains("#EXT-X-ENDLIST") ? (long) (seconds * 1000) : 0;
        }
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
        handler.removeCallbacks(preparation);
        loading = null;
        setPlaying(false);
    }

    public void release() {
        stopPlayback();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long milliseconds) {
        hold();
        position = Math.max(0, duration > 0 ? Math.min(milliseconds, duration) : milliseconds);
        setPlaying(playing);
        if (videoControls != null) videoControls.updateProgress(position, getDuration());
    }

    public long getCurrentPosition() {
        if (!playing || !prepared) return position;
        long now = position + SystemClock.uptimeMillis() - playingSince;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getDuration() {
        return duration;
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

    private void hold() {
        position = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
    }

    /** Keeps the position reached so far and, while playing a prepared stream, lets it run on. */
    private void setPlaying(boolean playing) {
        hold();
        this.playing = playing;
        handler.removeCallbacks(completion);
        if (playing && prepared && duration > 0) handler.postDelayed(completion, duration - position);
        if (videoControls != null) videoControls.updatePlaying(playing);
    }
}
