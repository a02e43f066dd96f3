/*
 * Event naming, by its id, the video that was just purchased.
 */
package com.zenbevex.useetv.event;

public class PurchaseSuccessEvent {
    private int videoId;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
