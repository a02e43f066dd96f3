// Stand-in for the IMA SDK's AdsManager (com.google.ads.interactivemedia.v3.api): what the app
// calls on a loaded ad; this ad service loads none, so no AdsManager exists.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);

    void init();

    void start();

    void pause();

    void resume();

    void destroy();
}
