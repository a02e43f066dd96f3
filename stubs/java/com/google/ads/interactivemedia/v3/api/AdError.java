// Stand-in for the IMA SDK's AdError (com.google.ads.interactivemedia.v3.api): why no ad plays.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    AdError(String message) {
        super(message);
    }
}
