/*
 * Joins the bodies of the parts of an incoming SMS broadcast that came from the purchase number,
 * keeping their order. It then opens SmsReceiverActivity with that number and the joined text.
 */
package com.zenbevex.useetv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.zenbevex.useetv.ui.SmsReceiverActivity;

/**
 * Hands the reply to the purchase SMS (PurchaseActivity sends "NEW" to 2524) to
 * SmsReceiverActivity, where the voucher code it carries is entered.
 */
public class SmsReceiver extends BroadcastReceiver {
    private static final String PURCHASE_NUMBER = "2524";

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder message = new StringBuilder();
        // A long SMS arrives as several parts, so appending each matching part rebuilds the full
        // message.
        for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            if (PURCHASE_NUMBER.equals(sms.getOriginatingAddress())) {
                message.append(sms.getMessageBody());
            }
        }
        // Nothing is started when no part came from the purchase number, for example an ordinary
        // SMS from another sender.
        if (message.length() > 0) {
            Intent starter = new Intent(context, SmsReceiverActivity.class);
            // This context is a receiver, not an activity, so the activity needs
            // FLAG_ACTIVITY_NEW_TASK to start from it.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            starter.putExtra(SmsReceiverActivity.EXTRA_SMS_NO, PURCHASE_NUMBER);
            starter.putExtra(SmsReceiverActivity.EXTRA_SMS_MESSAGE, message.toString());
            context.startActivity(starter);
        }
    }
}
