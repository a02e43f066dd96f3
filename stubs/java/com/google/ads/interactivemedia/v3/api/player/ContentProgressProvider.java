// Stand-in for the IMA SDK's ContentProgressProvider (com.google.ads.interactivemedia.v3.api.player):
// how far the content has played, for timing mid-roll ads.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
