package com.zenbevex.useetv.event;

/**
 * Posted after the user logs out.
 */
public class UserLogoutEvent {
}
