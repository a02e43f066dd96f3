package com.zenbevex.useetv.event;

/**
 * Posted when the server no longer accepts the user's session.
 */
public class SessionExpiredEvent {
}
