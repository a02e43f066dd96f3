package com.zenbevex.useetv.ui.view;

import android.content.Context;

import com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile;

/**
 * The player's controls, set in code on the player's VideoView.
 */
public class CustomVideoControls extends VideoControlsMobile {

    public CustomVideoControls(Context context) {
        super(context);
    }
}
