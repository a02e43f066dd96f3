// Stand-in for the IMA SDK's ImaSdkFactory (com.google.ads.interactivemedia.v3.api): makes the ad
// loaders, requests and display containers of an ad service that has no ads, and keeps the ad tag
// of every request its loaders were asked with, so that a test can read them.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImaSdkFactory {

    private static ImaSdkFactory instance;

    private final List<String> adTagUrls = new ArrayList<>();

    private ImaSdkFactory() {
    }

    public static synchronized ImaSdkFactory getInstance() {
        if (instance == null) instance = new ImaSdkFactory();
        return instance;
    }

    public AdsLoader createAdsLoader(Context context) {
        return new AdsLoader(this);
    }

    public AdDisplayContainer createAdDisplayContainer() {
        return new AdDisplayContainer();
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }

    /** The ad tags asked for so far, oldest first. */
    public synchronized List<String> getAdTagUrls() {
        return Collections.unmodifiableList(new ArrayList<>(adTagUrls));
    }

    synchronized void addAdTagUrl(String adTagUrl) {
        adTagUrls.add(adTagUrl);
    }
}
