// Stand-in for ExoMedia's VideoControlsButtonListener (com.devbrackets.android.exomedia.listener):
// a press of a VideoControls button; true if the listener handled it, false to let the controls
// do their own part (play/pause toggles playback, rewind and fast-forward skip 10 s, previous and
// next have none).
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsButtonListener {
    boolean onPlayPauseClicked();

    boolean onPreviousClicked();

    boolean onNextClicked();

    boolean onRewindClicked();

    boolean onFastForwardClicked();
}
