package com.zenbevex.useetv.ui.econcert;

import com.google.gson.annotations.SerializedName;

/**
 * The e-concert being paid for, as CheckoutActivity sends it (Gson, inside a one-item array) in
 * the payment request's purchasing package. The names follow EconcertItem's JSON.
 */
public class Econcert {
    @SerializedName("event_id")
    private String eventId;

    @SerializedName("event_name")
    private String eventName;

    public Econcert(String eventId, String eventName) {
        this.eventId = eventId;
        this.eventName = eventName;
    }
}
