/*
 * Event naming the video whose bookmark was removed; BookmarkActivity reloads its list on it.
 */
package com.zenbevex.useetv.event;

public class BookmarkRemovedEvent {
    private int videoId;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
