package com.zenbevex.useetv.event;

/**
 * Posted by the TV tab's view-mode menu item, so the live TV list switches its layout.
 */
public class CurrentScheduleMenuEvent {
}
