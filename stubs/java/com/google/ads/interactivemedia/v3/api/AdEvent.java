// Stand-in for the IMA SDK's AdEvent (com.google.ads.interactivemedia.v3.api): an event of a
// playing ad, of the types the app handles (never sent: this ad service loads no ad).
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    enum AdEventType { LOADED, STARTED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED, ALL_ADS_COMPLETED }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    AdEventType getType();
}
