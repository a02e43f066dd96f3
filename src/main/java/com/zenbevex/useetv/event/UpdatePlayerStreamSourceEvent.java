package com.zenbevex.useetv.event;

/**
 * Switches the running player to another stream; ads is the ad tag, may be null.
 */
public class UpdatePlayerStreamSourceEvent {
    private String videoId;
    private String title;
    private String playUrl;
    private String ads;

    public UpdatePlayerStreamSourceEvent(String videoId, String title, String playUrl, String ads) {
        this.videoId = videoId;
        this.title = title;
        this.playUrl = playUrl;
        this.ads = ads;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getAds() {
        return ads;
    }
}
