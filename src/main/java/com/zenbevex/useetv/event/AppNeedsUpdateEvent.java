package com.zenbevex.useetv.event;

/**
 * A newer app version is available; shown as "Version &lt;version&gt;(&lt;code&gt;)".
 */
public class AppNeedsUpdateEvent {
    private String version;
    private String code;

    public AppNeedsUpdateEvent(String version, String code) {
        this.version = version;
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public String getCode() {
        return code;
    }
}
