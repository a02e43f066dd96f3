package com.zenbevex.useetv.event;

/**
 * Ad playback state: 1 = an ad started, 2 = all ads completed.
 */
public class AdsEvent {
    private int event;

    public void setEvent(int event) {
        this.event = event;
    }
}
