// Stand-in for ExoMedia's OnErrorListener (com.devbrackets.android.exomedia.listener): playback
// failed; true if the error was handled.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
