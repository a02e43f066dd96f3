package com.zenbevex.useetv.event;

/**
 * Asks the schedule tab to open the dialog of the last seven days.
 */
public class OpenLast7DaysDialogEvent {
}
