package com.zenbevex.useetv.event;

/**
 * A command for the radio service: "play", "pause" or "stop".
 */
public class RadioEvent {
    private String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
