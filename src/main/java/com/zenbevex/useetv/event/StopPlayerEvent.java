package com.zenbevex.useetv.event;

/**
 * Asks the player to stop before it switches to another channel.
 */
public class StopPlayerEvent {
}
