/*
 * Drives the entertainment screens end to end under Robolectric against the backend started by the
 * base class, acting as a user would: tap a drawer item or a row, then check where the app went.
 * Nothing runs the next screen automatically, so each step reads the intent the current screen
 * recorded, checks its target class, and builds that screen from it with the same extras. Waits
 * idle the main looper until the lists, labels, dialogs or toasts the network answers produce
 * appear. Every screen built through open is remembered and torn down after each test.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenbevex.persistent.RadioPreference;
import com.zenbevex.useetv.service.RadioService;
import com.zenbevex.useetv.ui.DetailEventActivity;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.DetailRadioArctivity;
import com.zenbevex.useetv.ui.DetailVideoByCategoryActivity;
import com.zenbevex.useetv.ui.EventActivity;
import com.zenbevex.useetv.ui.KaraokeActvity;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.RadioActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.econcert.DetailEconcertActivity;
import com.zenbevex.useetv.ui.econcert.EconcertActivity;
import com.zenbevex.useetv.ui.econcert.EconcertFaqActivity;
import com.zenbevex.useetv.ui.premiumpackage.PaymentOptionListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntertainmentJobsTest extends AppTestBase {
    /**
     * Holds, in build order, each controller created by open; closeScreens walks it after the
     * test, so a screen built directly with Robolectric instead is not in it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes every screen built here, so no banner timer or EventBus subscriber outlives its test. */
    @After
    public void closeScreens() {
        // Runs the lifecycle backwards from the resumed state setup left, including for screens
        // that already finished themselves, such as the detail in
        // concertMissingFromTheListClosesItsDetail.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start, postCreate, resume and visible; the intent
        // may be null, as fromDrawer passes for MainActivity.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens a drawer item of MainActivity and builds the screen it starts. */
    private <T extends Activity> T fromDrawer(int itemId, Class<T> screen) {
        MainActivity main = open(MainActivity.class, null);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Flag 0 performs the item's action as a tap would, so MainActivity's selection handler
        // records a startActivity that next then reads.
        nav.getMenu().performIdentifierAction(itemId, 0);
        return next(main, screen);
    }

    /** Builds the screen that {@code from} started last, checking its class. */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // The recorded intent becomes the new screen's intent, so extras such as ids reach it
        // unchanged.
        return open(screen, assertStarted(from, screen));
    }

    private static Intent assertStarted(Activity from, Class<?> screen) {
        // This removes the intent from the queue, so a second call sees the following start;
        // peekNextStartedActivity is used where a test must wait without consuming it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Only the target class is compared, not the action or extras.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row at {@code position} once the list has data, laid out as on a phone screen. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The count must exceed the position: row 1 needs at least two items; a list still waiting
        // for its answer has no adapter or too few items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A RecyclerView creates its row views only during layout, and findViewByPosition finds
        // only attached rows, so without this step the result would be null; rows beyond 1920
        // pixels stay null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The id must name a TextView in that tree; a missing view throws a NullPointerException
        // and another view type a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void karaokeSongsOpenTheirCategoryAndDetail() {
        KaraokeActvity karaoke = fromDrawer(R.id.nav_karaoke, KaraokeActvity.class);
        View category = row(karaoke, R.id.rv_menu_item, 0);
        assertEquals("Karaoke", text(category, R.id.tv_item_menu_name));
        category.findViewById(R.id.img_item_menu).performClick();

        DetailVideoByCategoryActivity songs = next(karaoke, DetailVideoByCategoryActivity.class);
        View song = row(songs, R.id.rv_video, 0);
        assertEquals("Karaoke: Bengawan Solo", text(song, R.id.tv_video_title));
        song.findViewById(R.id.img_video).performClick();
        // The default 0 makes a missing extra fail against the expected id rather than pass
        // silently.
        assertEquals(507, assertStarted(songs, DetailMovieActivity.class).getIntExtra(DetailMovieActivity.EXTRA_VIDEO_ID, 0));
    }

    @Test
    public void radioPlaysTheStationsStreamThenPauses() {
        List<DataSource> sources = new ArrayList<>();
        // The provider is static: each data source given to a MediaPlayer from now on is recorded,
        // and MediaInfo(0, 0) gives it zero duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(0, 0);
        });
        RadioActivity radios = fromDrawer(R.id.nav_radio, RadioActivity.class);
        row(radios, R.id.rv_radio, 0).findViewById(R.id.img_radio_channel).performClick();
        DetailRadioArctivity detail = next(radios, DetailRadioArctivity.class);
        assertEquals("Suara Kota FM", text(detail, R.id.tv_channel_name));

        detail.findViewById(R.id.btn_radio_play).performClick();
        Intent start;
        // Other services may be started first and are skipped; if none is RadioService the queue
        // runs dry and start becomes null, ending the loop with a NullPointerException.
        do start = shadowOf(app).getNextStartedService();
        while (!start.getComponent().getClassName().equals(RadioService.class.getName()));
        // Robolectric only records startService, so the service is built from that intent and sent
        // start id 1 by hand.
        ServiceController<RadioService> service = Robolectric.buildService(RadioService.class, start).create().startCommand(0, 1);
        RadioPreference pref = new RadioPreference(app);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // The status lives in RadioPreference, which the service writes once the player
            // starts.
            waitUntil(() -> "play".equals(pref.getStatus()));
            assertEquals(Collections.singletonList(DataSource.toDataSource("http://radio.streamsite.example/suarakota")), sources);
            assertEquals(1, pref.getRadioId());
            assertEquals("Current Playing Suara Kota FM", text(detail, R.id.tv_current_play));
            Notification playing = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("Currently playing", shadowOf(playing).getContentTitle());
            // The notification's PendingIntent wraps this intent, which must reopen the detail
            // screen flagged as coming from the notification.
            Intent tap = shadowOf(playing.contentIntent).getSavedIntent();
            assertEquals(DetailRadioArctivity.class.getName(), tap.getComponent().getClassName());
            assertTrue(tap.getBooleanExtra(DetailRadioArctivity.EXTRA_IS_COMING_FROM_NOTIFICATION, false));

            detail.findViewById(R.id.btn_radio_play).performClick();
            // Checked without waiting: the second tap must switch to pause within the click
            // itself.
            assertEquals("pause", pref.getStatus());
            Notification paused = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("Currently pause", shadowOf(paused).getContentTitle());

            // stop: nothing is shown as playing any more
            detail.findViewById(R.id.btn_radio_stop).performClick();
            assertEquals(View.GONE, detail.findViewById(R.id.ln_current_play).getVisibility());

            // a stream that can't be opened is reported, and play can be tapped again
            ShadowMediaPlayer.addException(sources.get(0), new IOException("unreachable"));
            detail.findViewById(R.id.btn_radio_play).performClick();
            // The new start request is delivered to the same service instance, with start id 2.
            service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
            waitUntil(() -> RadioService.UNABLE_TO_PLAY.equals(ShadowToast.getTextOfLatestToast()));
            detail.findViewById(R.id.btn_radio_play).performClick();
            // A play tap after the failure must start the service again rather than stay blocked.
            assertEquals(RadioService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        } finally {
            // Runs the service's destroy even when an assertion fails, so its player and
            // notification do not leak into later tests.
            service.destroy();
        }
    }

    @Test
    public void eventsListLiveAndGalleryAndPlay() {
        EventActivity events = fromDrawer(R.id.nav_event, EventActivity.class);
        TabLayout tabs = events.findViewById(R.id.tabs_event);
        assertEquals("LIVE STREAMING", tabs.getTabAt(0).getText().toString());
        assertEquals("GALLERY", tabs.getTabAt(1).getText().toString());
        View live = row(events, R.id.lv_live_events, 0);
        assertEquals("Festival Budaya Nusantara", text(live, R.id.tv_event_title));
        assertEquals("Pameran Seni Rupa", text(row(events, R.id.gv_event_gallery, 0), R.id.tv_event_title));
        live.findViewById(R.id.img_event).performClick();

        DetailEventActivity detail = next(events, DetailEventActivity.class);
        assertEquals("Jakarta", text(detail, R.id.tv_event_place));
        detail.findViewById(R.id.fab).performClick();
        // Peeking waits for the start without removing it, leaving it for assertStarted on the
        // next line.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Only the suffix of the stream address is checked.
        assertTrue(assertStarted(detail, VideoPlayerActivity.class).getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL).endsWith("/master.m3u8"));
    }

    @Test
    public void concertBoughtPlaysAndFaqOpens() {
        // This user's concert invoice was marked paid before the class ran, so the first concert
        // shows Play and the second Buy.
        logIn("budi", "budi123");
        EconcertActivity list = fromDrawer(R.id.nav_econcert, EconcertActivity.class);
        View bought = row(list, R.id.rv_econcert, 0);
        assertEquals("Play", text(bought, R.id.btn_purchase_ticket));
        assertEquals("Buy", text(row(list, R.id.rv_econcert, 1), R.id.btn_purchase_ticket));
        ViewPager banners = list.findViewById(R.id.pager_banner);
        waitUntil(() -> banners.getAdapter() != null);
        assertEquals(2, banners.getAdapter().getCount());
        bought.findViewById(R.id.img_item_concert).performClick();

        DetailEconcertActivity detail = next(list, DetailEconcertActivity.class);
        // The button label is waited on, since the ticket state is known only after the detail's
        // own request answers.
        waitUntil(() -> "Play".equals(text(detail, R.id.btn_purchase_ticket)));
        detail.findViewById(R.id.btn_purchase_ticket).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertStarted(detail, VideoPlayerActivity.class);

        detail.findViewById(R.id.btn_faq).performClick();
        EconcertFaqActivity faq = next(detail, EconcertFaqActivity.class);
        WebView web = faq.findViewById(R.id.wv_faq);
        // The shadow reports the last URL the FAQ screen asked the WebView to load.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://www.streamsite.example/faq", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void concertNotBoughtAsksToPay() {
        // This user has no paid concert, so the detail must ask to pay.
        logIn("andi", "andi123");
        EconcertActivity list = fromDrawer(R.id.nav_econcert, EconcertActivity.class);
        View row = row(list, R.id.rv_econcert, 0);
        assertEquals("Buy", text(row, R.id.btn_purchase_ticket));
        row.findViewById(R.id.img_item_concert).performClick();

        DetailEconcertActivity detail = next(list, DetailEconcertActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // android.R.id.message is the message view inside the AlertDialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("You have not bought a ticket for this concert", message.getText().toString());
        assertEquals("Buy ticket", text(detail, R.id.btn_purchase_ticket));
        detail.findViewById(R.id.btn_purchase_ticket).performClick();
        assertStarted(detail, PaymentOptionListActivity.class);
    }

    @Test
    public void concertMissingFromTheListClosesItsDetail() {
        // The test expects no data for this id: the screen must finish itself and toast
        // error_no_data.
        Intent byId = new Intent(app, DetailEconcertActivity.class).putExtra(DetailEconcertActivity.KEY_ECONCERT_ID, "799");
        DetailEconcertActivity detail = open(DetailEconcertActivity.class, byId);
        waitUntil(detail::isFinishing);
        assertEquals(app.getString(R.string.error_no_data), ShadowToast.getTextOfLatestToast());

        // left while the concert still loads: its answer reaches no closed screen
        Robolectric.buildActivity(DetailEconcertActivity.class, byId.putExtra(DetailEconcertActivity.KEY_ECONCERT_ID, "701")).create().destroy();
        // Clears the earlier error toast, so the check below sees only toasts shown from here on.
        ShadowToast.reset();
        long end = System.currentTimeMillis() + 1000;
        // Used as a one-second idle loop, giving the pending answer time to be delivered on the
        // main looper.
        waitUntil(() -> System.currentTimeMillis() > end);
        // Null means the answer showed no toast for the destroyed screen.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
