// Stand-in for ExoMedia's OnBufferUpdateListener (com.devbrackets.android.exomedia.listener): how
// much of the media is buffered, in percent.
package com.devbrackets.android.exomedia.listener;

import android.support.annotation.IntRange;

public interface OnBufferUpdateListener {
    void onBufferingUpdate(@IntRange(from = 0, to = 100) int percent);
}
