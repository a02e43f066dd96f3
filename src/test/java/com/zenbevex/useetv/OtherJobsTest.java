/*
 * Checks the app's features outside live TV under Robolectric: toolbar search and its result
 * branches, the static pages of the others screen, push messages and their tap targets, the
 * push-token service, start-up work, scan tracking and screen-view hits. Most tests start an
 * activity, act on a view, then read the next started activity or service from Robolectric's
 * shadows and check its extras. Screen names are read back from the app's trackers, and push
 * services are started by resolving the manifest's service for an action. Data the server records
 * and the messaging and WorkManager singletons outlive a single test, so the tests compare against
 * earlier state or reset it first.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenbevex.persistent.ContentCacheManager;
import com.zenbevex.useetv.service.TrackQRService;
import com.zenbevex.useetv.ui.DetailChannelActivity;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.EventActivity;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.OthersActivity;
import com.zenbevex.useetv.ui.SearchActivity;
import com.zenbevex.useetv.ui.SearchResultActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.econcert.DetailEconcertActivity;
import com.zenbevex.useetv.ui.econcert.EconcertActivity;
import com.zenbevex.useetv.ui.qrcode.QrcodeReaderActivity;
import com.zenbevex.useetvapi.model.SearchResult;
import com.zenbevex.useetvapi.model.StaticPageItem;
import com.zenbevex.useetvapi.model.TvChannel;
import com.zenbevex.useetvapi.preference.ApplicationPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Search, the static pages, push messages, the start's background work and the screen-view hits. */
public class OtherJobsTest extends AppTestBase {

    private static Intent awaitStarted(Activity activity) {
        // A lambda can only capture effectively final locals, so a one-element array holds the
        // result; each poll consumes an intent, and the first non-null one is returned.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static List<String> screens(Tracker tracker) {
        List<String> names = new ArrayList<>();
        // Hits are read in order; a hit without a screenName key adds a null entry.
        for (Map<String, String> hit : tracker.getHits()) names.add(hit.get("screenName"));
        return names;
    }

    private static SearchResultActivity searchResults(Intent intent) {
        // Builds the results screen from a given intent, such as the one the search screen
        // started.
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    private SearchResultActivity searchResults(String keyword) {
        // An empty keyword is passed on unchanged, which the results screen itself must reject.
        return searchResults(new Intent(app, SearchResultActivity.class).putExtra(SearchResultActivity.EXTRA_KEYWORD, keyword));
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Rows come from the adapter, not from laid-out views, so results that are off screen
        // count too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            SearchResult r = (SearchResult) list.getAdapter().getItem(i);
            // Joins type and name with one space, e.g. type tv and name Kabar 24 give "tv Kabar
            // 24".
            rows.add(r.getResultType() + " " + r.getResultName());
        }
        return rows;
    }

    /** Starts the service the manifest names for the action, with the extras, as the host does. */
    private void hostStartsService(String action, Intent extras) throws Exception {
        // Resolves the action within this package only, so the class the manifest declares is what
        // runs; with no matching declaration info is null and the next line throws.
        ResolveInfo info = app.getPackageManager().resolveService(new Intent(action).setPackage(app.getPackageName()), 0);
        Class<? extends android.app.Service> service =
                Class.forName(info.serviceInfo.name).asSubclass(android.app.Service.class);
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, handing the extras
        // over as the start intent.
        Robolectric.buildService(service, extras).create().startCommand(0, 1);
    }


    @Test
    public void searchFromTheToolbarListsTheMatchesAndOpensEachKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_search);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The search view's first child is taken as its text field, which depends on that view's
        // child order.
        EditText query = (EditText) ((ViewGroup) search.findViewById(R.id.sv)).getChildAt(0);
        assertTrue(query.isShown());
        query.setText("kabar");
        // The search action is sent as the keyboard would send it, which starts the results
        // screen.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchResultActivity results = searchResults(shadowOf(search).getNextStartedActivity());
        assertEquals("Search kabar", results.getSupportActionBar().getTitle().toString());
        ListView list = results.findViewById(R.id.lv_search_result);
        // Results arrive asynchronously, so the rows are read only once the adapter holds any.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // the channel, its free channels' recordings and the clip whose names hold the keyword
        List<String> rows = rows(list);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("tv Kabar 24", "tvod Kabar Siang", "vclip Kabar Kota Pekan Ini")));
        // Every row, not only the three expected ones, must contain the keyword ignoring case.
        for (String row : rows) assertTrue(row, row.toLowerCase().contains("kabar"));

        int tv = rows.indexOf("tv Kabar 24");
        // A channel row starts the detail screen at once, with the channel passed as a parcelable
        // extra.
        list.performItemClick(null, tv, tv);
        Intent channel = shadowOf(results).getNextStartedActivity();
        assertEquals(DetailChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("kabar24", ((TvChannel) channel.getParcelableExtra(DetailChannelActivity.EXTRA_TV_CHANNEL)).getTvCode());

        for (String row : Arrays.asList("tvod Kabar Siang", "vclip Kabar Kota Pekan Ini")) {
            int i = rows.indexOf(row);
            list.performItemClick(null, i, i);
            Intent player = awaitStarted(results);
            String name = ((SearchResult) list.getAdapter().getItem(i)).getResultName();
            assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(name, player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE));
            assertTrue(player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL).matches("http://localhost:8089/hls/\\w+/master.m3u8"));
            // The analytics path is built from the keyword and the result's name, with play as the
            // action.
            assertEquals("android/search/kabar/result/play/" + name, player.getStringExtra(VideoPlayerActivity.EXTRA_ANALYTIC_LOG));
        }
        // Both the search screen and the result screen for this keyword must have logged their
        // screen names.
        assertTrue(screens(app.getDefaultTracker()).containsAll(Arrays.asList("android/search", "/search/result/kabar")));
    }

    @Test
    public void searchBranchesEmptyQueryNoMatchMovieAndLoginForPaidContent() {
        // a blank query is not submitted; a result screen without a keyword asks for one
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = (EditText) ((ViewGroup) search.findViewById(R.id.sv)).getChildAt(0);
        query.setText("  ");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());
        // An empty keyword makes the results screen toast a prompt instead of searching.
        searchResults("");
        assertEquals("Please type a keyword", ShadowToast.getTextOfLatestToast());

        // no match: the empty list and the stand-in's message
        SearchResultActivity none = searchResults("zzqx");
        // The toast is the only thing to poll for an empty answer; after it, the list is empty and
        // the progress bar gone.
        waitUntil(() -> "No result for \"zzqx\"".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) none.findViewById(R.id.lv_search_result)).getAdapter().getCount());
        assertEquals(View.GONE, none.findViewById(R.id.progressbar).getVisibility());

        // a movie opens its detail screen
        SearchResultActivity movie = searchResults("langit");
        ListView movies = movie.findViewById(R.id.lv_search_result);
        waitUntil(() -> movies.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("movie Langit Jingga"), rows(movies));
        movies.performItemClick(null, 0, 0);
        // The movie id travels as an int extra; the default of 0 makes the check fail when it is
        // missing.
        assertEquals(503, shadowOf(movie).getNextStartedActivity().getIntExtra(DetailMovieActivity.EXTRA_VIDEO_ID, 0));

        // a guest's recording of a premium channel needs a login: the login screen opens and the results close
        SearchResultActivity paid = searchResults("ulasan laga");
        ListView recordings = paid.findViewById(R.id.lv_search_result);
        waitUntil(() -> recordings.getAdapter().getCount() > 0);
        recordings.performItemClick(null, 0, 0);
        assertEquals(LoginActivity.class.getName(), awaitStarted(paid).getComponent().getClassName());
        // After starting the login screen, the results screen finishes itself.
        assertTrue(paid.isFinishing());
    }


    @Test
    public void othersFromTheDrawerOpensEachStaticPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The drawer's listener is called directly with the more item instead of opening the
        // drawer.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_more));
        OthersActivity others = Robolectric.buildActivity(OthersActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = others.findViewById(R.id.lv_others);
        waitUntil(() -> list.getAdapter().getCount() == 5); // four pages and the version footer
        assertEquals(View.VISIBLE, others.findViewById(R.id.tv_version).getVisibility());
        // The footer row shows the app's version name.
        assertEquals("1.0", ((TextView) others.findViewById(R.id.tv_version)).getText().toString());

        // The three arrays are parallel: index i gives the listed title, the page path opened and
        // the tracked name, e.g. index 1 lists Terms & Conditions, opens term-condition and logs
        // others_tnc.
        String[] titles = {"About", "Terms & Conditions", "FAQ", "Contact Us"};
        String[] pages = {"about", "term-condition", "faq", "contact-us"};
        String[] tracked = {"about", "tnc", "faq", "contact"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((StaticPageItem) list.getAdapter().getItem(i)).getPageTitle());
            list.performItemClick(null, i, i);
            Intent tab = shadowOf(others).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            // The session extra marks the view intent as a custom tab rather than a plain browser
            // start.
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
            assertEquals("http://www.streamsite.example/" + pages[i], tab.getDataString());
            List<String> screens = screens(app.getDefaultTracker());
            // Only the last hit is checked, so each click must log its own page.
            assertEquals("android/others/others_" + tracked[i], screens.get(screens.size() - 1));
        }
    }


    private Notification deliverPush(NotificationManager manager, String... data) throws Exception {
        // Clearing earlier notifications makes index 0 this push's notification.
        manager.cancelAll();
        Intent message = new Intent();
        // data holds key and value pairs, e.g. "title", "Promo"; an odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        hostStartsService("com.google.firebase.MESSAGING_EVENT", message);
        waitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void pushMessageTapOpensTheScreenItNames() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each row gives the push url, the screen a tap must open, an extra key and its expected
        // value; a null key means the opened intent carries no extras. The web link in the last
        // row falls back to the main screen.
        Object[][] targets = {
                {"useetv://econcert/701", DetailEconcertActivity.class, DetailEconcertActivity.KEY_ECONCERT_ID, "701"},
                {"useetv://econcert", EconcertActivity.class, null, null},
                {"useetv://livetv/kabar24", DetailChannelActivity.class, DetailChannelActivity.EXTRA_TV_CODE, "kabar24"},
                {"useetv://livetv", MainActivity.class, MainActivity.KEY_OPEN_LIVE_TV, true},
                {"useetv://event", EventActivity.class, null, null},
                {"useetv://video", MainActivity.class, MainActivity.KEY_OPEN_VIDEO, true},
                {"http://www.streamsite.example/promo", MainActivity.class, null, null},
        };
        for (Object[] target : targets) {
            Notification n = deliverPush(manager, "url", (String) target[0], "title", "Promo", "body", "Nonton gratis");
            assertEquals("Promo", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Nonton gratis", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
            assertEquals("UseeTV", n.getChannelId());

            // Sending the pending intent stands for the user's tap; the start is read from the
            // application's shadow because no activity started it.
            n.contentIntent.send();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(target[0].toString(), ((Class<?>) target[1]).getName(), opened.getComponent().getClassName());
            if (target[2] != null) assertEquals(target[3], opened.getExtras().get((String) target[2]));
            else assertTrue(opened.getExtras() == null || opened.getExtras().isEmpty());
        }

        // two pushes to one screen, both untapped: the later one opens its own content
        deliverPush(manager, "url", "useetv://econcert/701");
        Thread.sleep(5); // the request codes are times in milliseconds: the second push comes later
        deliverPush(manager, "url", "useetv://econcert/702").contentIntent.send();
        // The later push's tap must open its own id, so its pending intent must not be matched to
        // the first one's.
        assertEquals("702", shadowOf(app).getNextStartedActivity().getStringExtra(DetailEconcertActivity.KEY_ECONCERT_ID));

        // without a title the app's name stands
        Notification untitled = deliverPush(manager, "body", "Hai");
        assertEquals(app.getString(R.string.app_name), untitled.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void pushMessageWithAnImageGetsTheBigPictureStyle() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the picture's host serves nothing here, so the notification comes without it, as on a failed load
        Notification n = deliverPush(manager, "url", "useetv://event", "title", "Konser", "body", "Malam ini",
                "imageUrl", "http://localhost:8089/img/konser.jpg");
        // Even without the picture the notification keeps BigPictureStyle and puts the body in the
        // summary text.
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Konser", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Malam ini", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        n.contentIntent.send();
        assertEquals(EventActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }


    @Test
    public void refreshedPushTokenReachesTheInstanceIdService() throws Exception {
        // The refreshed token reaches the service that the manifest binds to the instance-id
        // action.
        hostStartsService("com.google.firebase.INSTANCE_ID_EVENT", new Intent().putExtra("token", "fcm-token-1"));
        boolean logged = false;
        // Logs are looked up under the tag exactly as written, colon and trailing space included;
        // any one matching message is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TOKEN: ")) logged |= item.msg.equals("fcm-token-1");
        assertTrue(logged);
    }


    @Test
    public void appStartSubscribesToPromoAndSchedulesTheCacheCleaner() throws Exception {
        // the stand-ins live as long as the test JVM: forget what an earlier test left there
        Field instance = FirebaseMessaging.class.getDeclaredField("instance");
        // Clearing the static instance makes getInstance build a fresh one, so the topics checked
        // come from this start alone.
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManager.getInstance().cancelUniqueWork("clear_content_cache");

        // Creating, starting and resuming the splash is enough to subscribe to the topic and
        // enqueue the cleaner.
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("promo"));
        List<WorkInfo> work = WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData("clear_content_cache").getValue();
        // Only the first work info under the unique name is checked.
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // Filling all three caches first shows the cleaner empties each of them in one run.
        ContentCacheManager cache = new ContentCacheManager(app);
        cache.setCacheTvChannel("[{\"tv_code\":\"nusantara\"}]");
        cache.setCacheBanner("[]");
        cache.setCacheHomeContent("[]");
        WorkManager.getInstance().runEnqueuedWork(app); // the system's scheduler, when the period is due
        assertNull(cache.getCacheTvChannel());
        assertNull(cache.getCacheBanner());
        assertNull(cache.getCacheHomeContent());
    }

    private static int scansRecorded() {
        // The scans array is kept in the server's data, which outlives a single test, so tests
        // compare before and after rather than absolute counts.
        return StubServer.data.getAsJsonArray("scans").size();
    }

    @Test
    public void scannedCodeIsRecordedThroughTrackQrService() {
        int before = scansRecorded();
        Intent scan = new Intent(app, QrcodeReaderActivity.class)
                .putExtra(QrcodeReaderActivity.EXTRA_SCAN_RESULT, "http://www.streamsite.example/promo");
        QrcodeReaderActivity reader = Robolectric.buildActivity(QrcodeReaderActivity.class, scan).setup().get();
        // The reader hands the scan to the tracking service rather than recording it itself; the
        // device id extra must not be empty.
        Intent track = shadowOf(reader).getNextStartedService();
        assertEquals(TrackQRService.class.getName(), track.getComponent().getClassName());
        assertEquals("http://www.streamsite.example/promo", track.getStringExtra(TrackQRService.KEY_URL));
        assertFalse(track.getStringExtra(TrackQRService.KEY_DEVICE_ID).isEmpty());

        // Robolectric only records the service start, so the test runs the service itself from the
        // recorded intent.
        Robolectric.buildService(TrackQRService.class, track).create().startCommand(0, 1);
        // Exactly one more scan must have been recorded.
        waitUntil(() -> scansRecorded() == before + 1);
    }


    @Test
    public void screenViewsFromTheStartReachTheTrackersByName() {
        // With the first entry marked done, the splash goes on to the main screen.
        new ApplicationPreference(app).setIsFirstTimeEntry(false);
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        Intent main = awaitStarted(splash); // after the splash's wait and the app token
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // The wait is on the second tracker's home hit; the default tracker's hits are read only
        // after it.
        waitUntil(() -> screens(app.getUseeTv92Tracker()).contains("android/home/worldcup2018"));

        List<String> names = screens(app.getDefaultTracker());
        // The first two hits must be the splash and then the main page in that order; the later
        // home hits may come in any order.
        assertEquals(Arrays.asList("android/splash", "android/mainpage"), names.subList(0, 2));
        assertTrue(names.containsAll(Arrays.asList("android/mainpage/home", "android/home/worldcup2018")));
    }
}
