// Stand-in for ExoPlayer's DefaultAllocator (com.google.android.exoplayer2.upstream): the size of
// the buffer segments a player would allocate.
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {

    final boolean trimOnReset;
    final int individualAllocationSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
