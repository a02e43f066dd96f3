package com.zenbevex.useetv.callback;

/**
 * Told when the user cancels a progress dialog opened with a callback.
 */
public interface ProgressDialogCallback {
    void onProgressDialogCancelled();
}
