/*
 * String constants for concert statuses, held as fields of an annotation type retained at runtime.
 */
package com.zenbevex.useetv.ui.econcert;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EconcertStatus {
    String OPEN = "open";
    String CLOSE = "close";
    String PURCHASE = "purchase";
}
