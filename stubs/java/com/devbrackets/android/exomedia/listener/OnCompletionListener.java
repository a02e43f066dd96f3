// Stand-in for ExoMedia's OnCompletionListener (com.devbrackets.android.exomedia.listener): the
// media played to its end.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
