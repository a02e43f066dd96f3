// Stand-in for ExoMedia's ExoMedia (com.devbrackets.android.exomedia): keeps the LoadControl that
// the players made afterwards would buffer with.
package com.devbrackets.android.exomedia;

import com.google.android.exoplayer2.LoadControl;

public final class ExoMedia {

    private static volatile LoadControl loadControl;

    private ExoMedia() {
    }

    public static void setLoadControl(LoadControl loadControl) {
        ExoMedia.loadControl = loadControl;
    }
}
