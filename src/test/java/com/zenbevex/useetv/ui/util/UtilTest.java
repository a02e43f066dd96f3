/*
 * Unit tests that pin Util's static helpers for dates, rupiah prices, the carrier code, the MD5
 * hash and opening links, each by exact example strings.
 */
package com.zenbevex.useetv.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void datesAsTheScheduleAndTheScreensUseThem() {
        // the schedule request's date: today, splitting on "-" into year, month, day
        String today = Util.getCurrentDate();
        // Today's date in "yyyy-MM-dd" form, built with the US locale from the device clock.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), today);
        assertEquals(3, today.split("-").length);

        assertEquals("14 June 2018", Util.getReadableDate("2018-06-14"));
        // Any time part is dropped. Text that is not a date, such as "next week", comes back
        // unchanged.
        assertEquals("14 June 2018", Util.getReadableDate("2018-06-14 19:30:00"));
        assertEquals("next week", Util.getReadableDate("next week"));

        assertEquals("19:30", Util.getTimeFromDate("2018-06-14 19:30:00"));
        // The "HH:mm" part is returned when there is a time. A date alone is returned as it was
        // given.
        assertEquals("2018-06-14", Util.getTimeFromDate("2018-06-14"));
    }

    @Test
    public void pricesInRupiah() {
        // The context may be null. Thousands are grouped with dots, and "Rp" is joined to the
        // number with no space.
        assertEquals("Rp1.500.000", Util.formatPrice(null, 1500000));
        assertEquals("Rp0", Util.formatPrice(null, 0));
        assertEquals("Rp25.000", Util.formatPrice(null, Double.parseDouble("25000.00")));

        assertEquals("15.000", Util.getNormalizedPrice("15000"));
        // A ".00" fraction is dropped before grouping. Text that is not a number, such as
        // "gratis", is returned unchanged.
        assertEquals("9.999", Util.getNormalizedPrice("9999.00"));
        assertEquals("gratis", Util.getNormalizedPrice("gratis"));
    }

    @Test
    public void carrierCodePasswordHashAndLinks() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no SIM operator set, the carrier code is the empty string rather than null.
        shadowOf(telephonyManager).setSimOperator(null);
        assertEquals("", Util.getCarrierCode(context));
        shadowOf(telephonyManager).setSimOperator("51010");
        assertEquals("51010", Util.getCarrierCode(context));

        // the same hash the login sends
        assertEquals("5f933566e6a228758725650790720349", Util.md5("password"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null URL starts no activity.
        Util.openContentInchromeTab(activity, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Util.openContentInchromeTab(activity, "http://www.streamsite.example/faq");
        // The started Intent carries the URL as its data.
        assertEquals("http://www.streamsite.example/faq", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
