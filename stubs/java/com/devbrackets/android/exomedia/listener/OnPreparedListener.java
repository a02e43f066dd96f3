// Stand-in for ExoMedia's OnPreparedListener (com.devbrackets.android.exomedia.listener): the
// media set on the VideoView is ready to play.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
