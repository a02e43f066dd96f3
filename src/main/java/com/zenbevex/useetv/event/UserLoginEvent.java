package com.zenbevex.useetv.event;

/**
 * Posted after a successful login.
 */
public class UserLoginEvent {
}
