// Stand-in for ExoMedia's VideoControlsMobile (com.devbrackets.android.exomedia.ui.widget): the
// VideoControls of a phone.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;

public class VideoControlsMobile extends VideoControls {
    public VideoControlsMobile(Context context) {
        super(context);
    }
}
