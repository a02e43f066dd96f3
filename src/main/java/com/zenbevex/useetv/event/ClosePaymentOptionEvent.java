package com.zenbevex.useetv.event;

/**
 * Posted when a payment finishes in the web view, so the payment option list closes.
 */
public class ClosePaymentOptionEvent {
}
