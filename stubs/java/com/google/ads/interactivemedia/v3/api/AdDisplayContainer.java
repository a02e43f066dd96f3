// Stand-in for the IMA SDK's AdDisplayContainer (com.google.ads.interactivemedia.v3.api): the view
// group an ad would be shown in.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public class AdDisplayContainer {

    ViewGroup adContainer;

    AdDisplayContainer() {
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }
}
