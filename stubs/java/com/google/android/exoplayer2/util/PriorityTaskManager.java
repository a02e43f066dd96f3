// Stand-in for ExoPlayer's PriorityTaskManager (com.google.android.exoplayer2.util): would order
// the loading of several players; with the stand-in player nothing loads.
package com.google.android.exoplayer2.util;

public final class PriorityTaskManager {
}
