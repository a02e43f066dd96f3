/*
 * Static helpers for the premium package screens: one opens a URL through a view intent, and one
 * turns a numeric payment status into its display label.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {
    /**
     * Method to open external url by web browser
     */
    public static void openUrl(Context context, String url) {
        // Sends an ACTION_VIEW intent, so the system picks an app that can show the parsed URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Maps 0 to Unpaid, 1 to Paid, 2 to Failed and 3 to Expired; any other value returns null.
     */
    public static String getPaymentStatus(int status) {
        String paymentStatus = null;
        switch (status) {
            case 0:
                paymentStatus = "Unpaid";
                break;
            case 1:
                paymentStatus = "Paid";
                break;
            case 2:
                paymentStatus = "Failed";
                break;
            case 3:
                paymentStatus = "Expired";
                break;
        }

        return paymentStatus;
    }
}
