// Stand-in for ExoMedia's VideoControls (com.devbrackets.android.exomedia.ui.widget): the controls
// laid over a VideoView, built in code: a title with the extra views beside it at the top; a
// loading spinner in the middle; at the bottom the position / duration row (id
// exomedia_controls_duration) over the previous, rewind, play/pause, fast-forward and next buttons.
// A button press goes to the VideoControlsButtonListener first (see there).
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.devbrackets.android.exomedia.R;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class VideoControls extends FrameLayout {

    private static final long SKIP_MS = 10000;

    VideoView videoView;
    private VideoControlsButtonListener buttonListener;
    private final List<View> extraViews = new ArrayList<>();
    private final TextView title;
    private final LinearLayout extraViewsContainer;
    private final ProgressBar loading;
    private final TextView time;
    private final ImageButton previous;
    private final ImageButton rewind;
    private final ImageButton playPause;
    private final ImageButton fastForward;
    private final ImageButton next;

    public VideoControls(Context context) {
        super(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(padding, padding, padding, padding);
        top.setBackgroundColor(0x80000000);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        top.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        extraViewsContainer = new LinearLayout(context);
        top.addView(extraViewsContainer);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setPadding(padding, padding, padding, padding);
        bottom.setBackgroundColor(0x80000000);
        LinearLayout duration = new LinearLayout(context);
        duration.setId(R.id.exomedia_controls_duration);
        duration.setGravity(Gravity.CENTER_HORIZONTAL);
        time = new TextView(context);
        time.setTextColor(Color.WHITE);
        duration.addView(time);
        bottom.addView(duration);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        previous = button(buttons, android.R.drawable.ic_media_previous);
        rewind = button(buttons, android.R.drawable.ic_media_rew);
        playPause = button(buttons, android.R.drawable.ic_media_play);
        fastForward = button(buttons, android.R.drawable.ic_media_ff);
        next = button(buttons, android.R.drawable.ic_media_next);
        bottom.addView(buttons);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((buttonListener == null || !buttonListener.onPlayPauseClicked()) && videoView != null) {
                    if (videoView.isPlaying()) videoView.pause();
                    else videoView.start();
                }
            }
        });
        rewind.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((buttonListener == null || !buttonListener.onRewindClicked()) && videoView != null) {
                    videoView.seekTo(videoView.getCurrentPosition() - SKIP_MS);
                }
            }
        });
        fastForward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((buttonListener == null || !buttonListener.onFastForwardClicked()) && videoView != null) {
                    videoView.seekTo(videoView.getCurrentPosition() + SKIP_MS);
                }
            }
        });
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) buttonListener.onPreviousClicked();
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) buttonListener.onNextClicked();
            }
        });
    }

    private ImageButton button(LinearLayout row, int icon) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        row.addView(button);
        return button;
    }

    public void setButtonListener(VideoControlsButtonListener listener) {
        buttonListener = listener;
    }

    public void addExtraView(View view) {
        extraViews.add(view);
        extraViewsContainer.addView(view);
    }

    public List<View> getExtraViews() {
        return Collections.unmodifiableList(extraViews);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void finishLoading() {
        loading.setVisibility(GONE);
    }

    void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    /**
     * Here hide sets the whole controls view GONE at once, with no animation, and nothing else
     * ever hides the controls; in ExoMedia, hide does nothing while the controls are loading or
     * can't be hidden, otherwise it animates them out, and the controls also hide themselves after
     * a delay while the video plays.
     */
    public void hide() {
        setVisibility(GONE);
    }

    void show() {
        setVisibility(VISIBLE);
    }

    public void setPreviousButtonRemoved(boolean removed) {
        previous.setVisibility(removed ? GONE : VISIBLE);
    }

    public void setRewindButtonRemoved(boolean removed) {
        rewind.setVisibility(removed ? GONE : VISIBLE);
    }

    public void setFastForwardButtonRemoved(boolean removed) {
        fastForward.setVisibility(removed ? GONE : VISIBLE);
    }

    public void setNextButtonRemoved(boolean removed) {
        next.setVisibility(removed ? GONE : VISIBLE);
    }

    public void setPreviousButtonEnabled(boolean enabled) {
        previous.setEnabled(enabled);
    }

    public void setNextButtonEnabled(boolean enabled) {
        next.setEnabled(enabled);
    }

    public void setPreviousDrawable(Drawable drawable) {
        previous.setImageDrawable(drawable);
    }

    public void setNextDrawable(Drawable drawable) {
        next.setImageDrawable(drawable);
    }

    void updatePlaying(boolean playing) {
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    void updateProgress(long position, long duration) {
        time.setText(format(position) + " / " + format(duration));
    }

    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
