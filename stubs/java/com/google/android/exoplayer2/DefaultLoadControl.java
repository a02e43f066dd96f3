// Stand-in for ExoPlayer's DefaultLoadControl (com.google.android.exoplayer2): the buffer sizes, in
// milliseconds, that a player would keep.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;

/**
 * Only keeps the allocator, buffer durations and task manager it is given; unlike ExoPlayer's,
 * nothing reads them to control buffering.
 */
public class DefaultLoadControl implements LoadControl {

    final DefaultAllocator allocator;
    final int minBufferMs;
    final int maxBufferMs;
    final int bufferForPlaybackMs;
    final int bufferForPlaybackAfterRebufferMs;
    final PriorityTaskManager priorityTaskManager;

    public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                              int bufferForPlaybackAfterRebufferMs, PriorityTaskManager priorityTaskManager) {
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.priorityTaskManager = priorityTaskManager;
    }
}
