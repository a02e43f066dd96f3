package com.zenbevex.useetv.ui.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.zenbevex.useetvapi.base.BaseRequest;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: toasts, dates and prices as shown to the user, sharing and
 * opening links.
 */
public class Util {
    private static final String TAG = "UseeTV";
    /** Dates as the server sends them and as the schedule request takes them. */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void printLog(String message) {
        Log.d(TAG, message);
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /**
     * "2018-06-14" (anything may follow, e.g. a time) becomes "14 June 2018"; text that does not
     * start with a date is returned as it is.
     */
    public static String getReadableDate(String date) {
        Date parsed = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date, new ParsePosition(0));
        return parsed == null ? date : new SimpleDateFormat("d MMMM yyyy", Locale.US).format(parsed);
    }

    /**
     * "2018-06-14 19:30:00" becomes "19:30"; text without a date and time is returned as it is.
     */
    public static String getTimeFromDate(String dateTime) {
        Date parsed = new SimpleDateFormat(DATE_FORMAT + " HH:mm", Locale.US).parse(dateTime, new ParsePosition(0));
        return parsed == null ? dateTime : new SimpleDateFormat("HH:mm", Locale.US).format(parsed);
    }

    /**
     * An amount in rupiah, e.g. 15000 becomes "Rp15.000".
     */
    public static String formatPrice(Context context, double price) {
        return "Rp" + groupThousands(price);
    }

    /**
     * A price as the server sends it, e.g. "15000" or "15000.00", becomes "15.000"; text that is
     * not a number is returned as it is.
     */
    public static String getNormalizedPrice(String price) {
        try {
            return groupThousands(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    private static String groupThousands(double amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("#,##0", symbols).format(amount);
    }

    public static String md5(String text) {
        return BaseRequest.md5(text);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The SIM operator's MCC+MNC (e.g. "51010"), or "" without a SIM.
     */
    public static String getCarrierCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager == null ? null : telephonyManager.getSimOperator();
        return operator == null ? "" : operator;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void shareViaIntent(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Opens the app's page in the Play Store app, or on the web when the store app is missing.
     */
    public static void openGooglePlay(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens the url in a custom tab; a null url opens nothing.
     */
    public static void openContentInchromeTab(Context context, String url) {
        if (url == null) {
            return;
        }
        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));
    }
}
