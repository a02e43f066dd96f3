package com.zenbevex.useetv.event;

/**
 * Radio stream state: 1 = connected, 0 = unable to connect.
 */
public class RadioConnectionEvent {
    private int connectionStatus;

    public RadioConnectionEvent(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }
}
