// Stand-in for the IMA SDK's AdsLoader (com.google.ads.interactivemedia.v3.api): asked for ads,
// it answers, on the main thread, with an ad error to its error listeners (the service has no
// ad), so no AdsManager is ever loaded.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdsLoader {

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    private final ImaSdkFactory factory;
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final List<AdsLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();

    AdsLoader(ImaSdkFactory factory) {
        this.factory = factory;
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void requestAds(AdsRequest request) {
        final String adTagUrl = request.adTagUrl;
        factory.addAdTagUrl(adTagUrl);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdErrorEvent event = new AdErrorEvent(new AdError("No ad for " + adTagUrl));
                for (AdErrorEvent.AdErrorListener listener : errorListeners) listener.onAdError(event);
            }
        });
    }

    /** Content has ended: there are no post-roll ads to play. */
    public void contentComplete() {
    }
}
