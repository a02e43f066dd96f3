/*
 * Event that carries one TvChannel to its listeners, set once in the constructor.
 */
package com.zenbevex.useetv.event;

import com.zenbevex.useetvapi.model.TvChannel;

public class UpdateChannelEvent {
    private TvChannel tvChannel;

    public UpdateChannelEvent(TvChannel tvChannel) {
        this.tvChannel = tvChannel;
    }

    public TvChannel getTvChannel() {
        return tvChannel;
    }
}
