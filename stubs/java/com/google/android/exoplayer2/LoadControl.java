// Stand-in for ExoPlayer's LoadControl (com.google.android.exoplayer2): how a player buffers media.
package com.google.android.exoplayer2;

public interface LoadControl {
}
