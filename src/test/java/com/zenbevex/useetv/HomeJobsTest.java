/*
 * Drives the main screen's Home tab against StubServer: the update prompt, the home feed and its
 * cache, the offline and empty states, banner links, each content row, the play flow for guests,
 * owners and expired tokens, and paged category videos. Tests share the app and the waitUntil and
 * logIn helpers of AppTestBase; main is set by loadHome or by a test and read by helpers such as
 * homeFragment. Changes to StubServer.data go through setStandInData inside try/finally, which
 * puts back the previous JSON so later tests get the usual feed. Many steps need a server answer,
 * so checks poll with waitUntil and read started intents from the application shadow in order.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.kennyc.view.MultiStateView;
import com.zenbevex.persistent.ContentCacheManager;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.service.CheckAppUpdatesService;
import com.zenbevex.useetv.ui.DetailChannelActivity;
import com.zenbevex.useetv.ui.DetailEventActivity;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.EventActivity;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.TodaysFavoriteActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.YoutubeActivity;
import com.zenbevex.useetv.ui.YoutubeDetailActivity;
import com.zenbevex.useetv.ui.econcert.DetailEconcertActivity;
import com.zenbevex.useetv.ui.econcert.EconcertActivity;
import com.zenbevex.useetv.ui.fragment.BannerFrament;
import com.zenbevex.useetv.ui.fragment.PosterHomeFragment;
import com.zenbevex.useetv.ui.worldcup.ListWorldcupCategoryActivity;
import com.zenbevex.useetv.ui.worldcup.WorldcupCategoryFragment;
import com.zenbevex.useetv.ui.worldcup.WorldcupCategoryVideosActivity;
import com.zenbevex.useetv.ui.worldcup.WorldcupCategoryVideosAdapter;
import com.zenbevex.useetv.ui.worldcup.WorldcupDetailVideoActivity;
import com.zenbevex.useetvapi.model.Banner;
import com.zenbevex.useetvapi.model.Event;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideo;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideoCategory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;

import stubserver.StubServer;

/** The Home tab's jobs, from the main screen against the backend stand-in. */
public class HomeJobsTest extends AppTestBase {
    /**
     * The main screen of the current test. loadHome replaces it on each call, and homeFragment and
     * dialogOf look up its fragments and dialogs.
     */
    private MainActivity main;

    // ---- update prompt ----------------------------------------------------------------------

    @Test
    public void updatePromptAppearsOnlyWhenTheBackendHasANewerVersion() throws IOException {
        // A stored token makes the user count as logged in, so the later assertFalse shows that
        // accepting the update logs the user out.
        UserPreference user = new UserPreference(app);
        user.setAccessToken("some-token");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting up MainActivity starts the update check service; its intent is reused to start
        // the service directly twice.
        Intent check = startedService(CheckAppUpdatesService.class);

        // the stand-in's version code equals the installed one (1): the service stops, nothing is shown
        CheckAppUpdatesService same = Robolectric.buildService(CheckAppUpdatesService.class, check).create().startCommand(0, 1).get();
        // With equal version codes the service calls stopSelf, which the shadow reports; no dialog
        // may then be attached to main.
        waitUntil(() -> shadowOf(same).isStoppedBySelf());
        assertNull(dialogOf(main));

        // Raising the reported code to 2 makes the server newer than the installed build, and the
        // finally restores the old JSON even if waiting fails.
        String previous = setStandInData("app_version", "{\"gplaystorecode\": \"2\", \"version\": \"1.1\"}");
        try {
            Robolectric.buildService(CheckAppUpdatesService.class, check).create().startCommand(0, 2);
            waitUntil(() -> dialogOf(main) != null);
        } finally {
            setStandInData("app_version", previous);
        }
        AlertDialog dialog = dialogOf(main);
        // The message is built from version "1.1" and code "2" of the injected JSON.
        assertEquals("UseeTVGo Version 1.1(2) is now available", text(dialog.findViewById(android.R.id.message)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main thread before the login state and next
        // intent are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(user.isLogin());
        // The next started screen is the market link for the app's package.
        assertEquals("market://details?id=com.zenbevex.useetv", shadowOf(main).getNextStartedActivity().getDataString());
    }

    // ---- home feed ---------------------------------------------------------------------------

    @Test
    public void homeShowsTheBannersAndSectionsOfTheBackendAndCachesThem() {
        // Counts match the sizes of StubServer's banner and home data: 8 banners, 4 favourites, 3
        // new releases, 4 most viewed and 3 happening entries.
        View home = loadHome();
        assertEquals(8, ((ViewPager) home.findViewById(R.id.pager_banner)).getAdapter().getCount());
        assertEquals(4, count(home, R.id.rv_todays_favorite));
        assertEquals("Langit Jingga", rowTitle(home, R.id.rv_new_release, 0, R.id.tv_title));
        assertEquals(3, count(home, R.id.rv_new_release));
        assertEquals("Jejak Rempah Nusantara", rowTitle(home, R.id.rv_most_movie_viewed, 0, R.id.tv_title));
        assertEquals(4, count(home, R.id.rv_most_movie_viewed));
        assertEquals("Festival Budaya Nusantara", rowTitle(home, R.id.rv_happening, 0, R.id.tv_banner_title));
        assertEquals(3, count(home, R.id.rv_happening));
        assertEquals(View.GONE, home.findViewById(R.id.ln_whats_on).getVisibility());

        // A fresh ContentCacheManager reads what the screen wrote, so the cached JSON must hold
        // both a banner link and a home title.
        ContentCacheManager cache = new ContentCacheManager(app);
        assertTrue(cache.getCacheBanner().contains("useetv://video/503"));
        assertTrue(cache.getCacheHomeContent().contains("Robot Sawah"));
    }

    @Test
    public void offlineStartShowsTheCacheThenTheErrorViewWhoseRetryReloads() {
        // This first load fills the cache that the offline start shows next.
        loadHome();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored before retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how the screen learns it has no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        View home = homeView(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Rows still come from the cache, while the MultiStateView shows its error view with the
        // no-internet text.
        assertEquals(3, count(home, R.id.rv_new_release)); // from the cache
        assertTrue(shows(home, MultiStateView.VIEW_STATE_ERROR));
        assertEquals(app.getString(R.string.error_no_internet), text(home.findViewById(R.id.tv_error)));

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, retry reloads, and the content view returns.
        home.findViewById(R.id.retry).performClick();
        waitUntil(() -> shows(home, MultiStateView.VIEW_STATE_CONTENT));
    }

    @Test
    public void emptyHomeAnswerShowsTheEmptyState() throws IOException {
        // An empty JSON array for home leads to the empty state with error_no_data; the finally
        // puts back the previous feed.
        String previous = setStandInData("home", "[]");
        try {
            View home = homeView(Robolectric.buildActivity(MainActivity.class).setup().get());
            waitUntil(() -> shows(home, MultiStateView.VIEW_STATE_EMPTY));
            assertEquals(app.getString(R.string.error_no_data), text(home.findViewById(R.id.tv_no_result)));
        } finally {
            setStandInData("home", previous);
        }
    }

    // ---- banners -----------------------------------------------------------------------------

    @Test
    public void eachBannerLinkOpensItsScreen() {
        View home = loadHome();
        PosterHomeFragment fragment = homeFragment(main);
        // One row per banner in pager order, holding the target screen, the extra key and its
        // value; a null key checks only the screen, e.g. banner 1 must open DetailMovieActivity
        // with video id 503.
        Object[][] expected = {
                {DetailChannelActivity.class, DetailChannelActivity.EXTRA_TV_CODE, "sinemaplus"},
                {DetailMovieActivity.class, DetailMovieActivity.EXTRA_VIDEO_ID, 503},
                {DetailEconcertActivity.class, DetailEconcertActivity.KEY_ECONCERT_ID, "701"},
                {DetailEventActivity.class, DetailEventActivity.EXTRA_EVENT_ID, 301},
                {MainActivity.class, MainActivity.KEY_OPEN_LIVE_TV, true},
                {MainActivity.class, MainActivity.KEY_OPEN_VIDEO, true},
                {EconcertActivity.class, null, null},
                {EventActivity.class, null, null}};
        ViewPager pager = home.findViewById(R.id.pager_banner);
        for (int i = 0; i < expected.length; i++) {
            // A ViewPager attaches only pages near the current item, so each position is made
            // current and the looper idled before its fragment is looked up.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            bannerPage(fragment, i).findViewById(R.id.img_banner).performClick();
            // getNextStartedActivity consumes the intent, so each pass reads only the screen its
            // own click started.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) expected[i][0]).getName(), opened.getComponent().getClassName());
            if (expected[i][1] != null) assertEquals(expected[i][2], opened.getExtras().get((String) expected[i][1]));
        }
    }

    // ---- today's favourite -------------------------------------------------------------------

    @Test
    public void todaysFavouritePlaysFromTheRowAndFromTheMoreList() {
        View home = loadHome();
        // row 1 is a free catch-up programme
        tapRow(home, R.id.rv_todays_favorite, 1, R.id.img_banner);
        // Playing needs a server answer, so the player intent is awaited instead of read at once.
        Intent player = waitForStarted(VideoPlayerActivity.class);
        assertEquals("Kabar Pagi", player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE));
        assertTrue(player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL).endsWith("/master.m3u8"));

        home.findViewById(R.id.img_more_todaysFavorite).performClick();
        TodaysFavoriteActivity more = Robolectric.buildActivity(TodaysFavoriteActivity.class,
                startedActivity(TodaysFavoriteActivity.class)).setup().get();
        View list = more.findViewById(R.id.lv_todays_favorite);
        // The list fills after a request; waiting for all 4 items ensures row 1 exists before it
        // is tapped.
        waitUntil(() -> ((RecyclerView) list).getAdapter().getItemCount() == 4);
        tapRow(more.getWindow().getDecorView(), R.id.lv_todays_favorite, 1, R.id.img_video);
        player = waitForStarted(VideoPlayerActivity.class);
        assertEquals("Kabar Pagi", player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE));
        assertTrue(player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL).endsWith("/master.m3u8"));
    }

    @Test
    public void premiumFavouriteSendsAGuestToLoginAndPlaysForItsOwner() {
        View home = loadHome();
        // row 0 is a premium live channel
        tapRow(home, R.id.rv_todays_favorite, 0, R.id.img_banner);
        // A guest gets the login screen and a toast instead of the player.
        waitForStarted(LoginActivity.class);
        assertEquals("Please login to watch this", ShadowToast.getTextOfLatestToast());

        logIn("budi", "budi123"); // owns the package with that channel
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Earlier intents are drained first, so waitForStarted sees only what this tap starts;
        // loadHome builds a new main screen for the logged-in user.
        tapRow(loadHome(), R.id.rv_todays_favorite, 0, R.id.img_banner);
        assertTrue(waitForStarted(VideoPlayerActivity.class).getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL).endsWith("/master.m3u8"));
        TodaysFavoriteActivity more = Robolectric.buildActivity(TodaysFavoriteActivity.class).setup().get();
        waitUntil(() -> ((RecyclerView) more.findViewById(R.id.lv_todays_favorite)).getAdapter().getItemCount() == 4);
        tapRow(more.getWindow().getDecorView(), R.id.lv_todays_favorite, 0, R.id.img_video);
        assertTrue(waitForStarted(VideoPlayerActivity.class).getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL).endsWith("/master.m3u8"));
    }

    // ---- new released / most viewed ----------------------------------------------------------

    @Test
    public void newReleasedAndMostViewedOpenTheMovieDetail() {
        View home = loadHome();
        tapRow(home, R.id.rv_new_release, 0, R.id.img_new_released_movie);
        // Row 0 of new releases is video 503 and row 0 of most viewed is 501; 0 is the default if
        // the extra is missing.
        assertEquals(503, startedActivity(DetailMovieActivity.class).getIntExtra(DetailMovieActivity.EXTRA_VIDEO_ID, 0));
        tapRow(home, R.id.rv_most_movie_viewed, 0, R.id.img_most_viewed_movie);
        assertEquals(501, startedActivity(DetailMovieActivity.class).getIntExtra(DetailMovieActivity.EXTRA_VIDEO_ID, 0));
    }

    // ---- happening ---------------------------------------------------------------------------

    @Test
    public void happeningOpensTheDetailFromTheRowAndTheMoreListAndPlays() {
        View home = loadHome();
        home.findViewById(R.id.img_more_happening).performClick();
        YoutubeActivity more = Robolectric.buildActivity(YoutubeActivity.class, startedActivity(YoutubeActivity.class)).setup().get();
        tapRow(more.getWindow().getDecorView(), R.id.rv_items, 1, R.id.img_banner);
        // Row 1 of the more list carries event "302" in its parcelable extra.
        assertEquals("302", eventOf(startedActivity(YoutubeDetailActivity.class)).geteId());

        // The detail gets the intent of the first happening row, event "301", the id the player
        // must receive.
        YoutubeDetailActivity detail = Robolectric.buildActivity(YoutubeDetailActivity.class, happeningDetail(home)).setup().get();
        assertEquals("Festival Budaya Nusantara", text(detail.findViewById(R.id.tv_title)));
        assertEquals(2, count(detail.getWindow().getDecorView(), R.id.rv_others_video));
        detail.findViewById(R.id.fab).performClick();
        Intent player = waitForStarted(VideoPlayerActivity.class);
        assertEquals("301", player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID));
        assertTrue(player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL).endsWith("/master.m3u8"));

        // The same event with id "99999" is unknown to the server, so the play button ends in the
        // "Event not found" toast.
        Event unknown = eventOf(detail.getIntent());
        unknown.seteId("99999");
        Robolectric.buildActivity(YoutubeDetailActivity.class, new Intent(detail.getIntent()).putExtra(YoutubeDetailActivity.KEY_YOUTUBE_VIDEO, unknown))
                .setup().get().findViewById(R.id.fab).performClick();
        // Waiting for either a toast or a started screen makes a wrong outcome fail on the
        // assertion instead of timing out.
        waitUntil(() -> ShadowToast.getLatestToast() != null || shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("Event not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenOnAPlayRequestRestartsTheSplash() {
        // The detail intent is taken while the token still works; the token is then swapped for
        // one the server rejects, so the play request sends the user to the splash and finishes
        // the detail.
        Intent detail = happeningDetail(loadHome());
        new UserPreference(app).setAccessToken("expired-token");
        YoutubeDetailActivity activity = Robolectric.buildActivity(YoutubeDetailActivity.class, detail).setup().get();
        activity.findViewById(R.id.fab).performClick();
        waitForStarted(SplashscreenActivity.class);
        assertTrue(activity.isFinishing());
    }

    // ---- World Cup ---------------------------------------------------------------------------

    @Test
    public void worldCupCategoriesOnHomeOpenPagedVideosThatPlay() {
        View home = loadHome();
        // The category frame stays hidden until its data arrives.
        waitUntil(() -> home.findViewById(R.id.frame_worldcup).getVisibility() == View.VISIBLE);
        View frame = worldcupFragment(homeFragment(main)).getView();
        assertEquals(3, count(frame, R.id.rv_world_cup));
        frame.findViewById(R.id.img_more_worldcup).performClick();
        ListWorldcupCategoryActivity list = Robolectric.buildActivity(ListWorldcupCategoryActivity.class,
                startedActivity(ListWorldcupCategoryActivity.class)).setup().get();
        // Row 1 of the full category list is "Goals".
        tapRow(list.getWindow().getDecorView(), R.id.rv_list_worldcup_category, 1, R.id.img_item_menu);
        assertEquals("Goals", categoryOf(startedActivity(WorldcupCategoryVideosActivity.class)).getCategoryName());

        // "Interviews" has no videos: the spinner stops on the empty list
        tapRow(frame, R.id.rv_world_cup, 2, R.id.img_banner);
        WorldcupCategoryVideosActivity none = Robolectric.buildActivity(WorldcupCategoryVideosActivity.class,
                startedActivity(WorldcupCategoryVideosActivity.class)).setup().get();
        // With no videos the progress bar is hidden and the list stays at 0 items.
        waitUntil(() -> none.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(0, count(none.getWindow().getDecorView(), R.id.rv_worldcup_videos));

        tapRow(frame, R.id.rv_world_cup, 0, R.id.img_banner);
        WorldcupCategoryVideosActivity videos = Robolectric.buildActivity(WorldcupCategoryVideosActivity.class,
                startedActivity(WorldcupCategoryVideosActivity.class)).setup().get();
        View screen = videos.getWindow().getDecorView();
        // Page 1 holds 6 videos; scrolling far past the end asks for page 2, which adds one for 7.
        waitUntil(() -> count(screen, R.id.rv_worldcup_videos) == 6);
        NestedScrollView scroll = videos.findViewById(R.id.nv_worldcup_video);
        scroll.scrollTo(0, 100000); // the end of page 1 asks for page 2
        waitUntil(() -> count(screen, R.id.rv_worldcup_videos) == 7);
        // Page 3 is empty, so the load-more row shows, then hides, and the count stays at 7.
        scroll.scrollTo(0, 200000); // page 3 is empty: loading stops
        View loadMore = videos.findViewById(R.id.ln_loadmore);
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        waitUntil(() -> loadMore.getVisibility() == View.GONE);
        assertEquals(7, count(screen, R.id.rv_worldcup_videos));
        tapRow(screen, R.id.rv_worldcup_videos, 0, R.id.img_item_menu);
        Intent player = startedActivity(VideoPlayerActivity.class);
        assertEquals("Group A Matchday 1", player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE));
        assertEquals("http://localhost:8089/worldcup/901.m3u8", player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL));
    }

    @Test
    public void worldCupDetailFromItsManifestEntryPlays() {
        // nothing in the app starts this screen: it is opened through its own start() with videos of the stand-in
        View home = loadHome();
        waitUntil(() -> home.findViewById(R.id.frame_worldcup).getVisibility() == View.VISIBLE);
        tapRow(worldcupFragment(homeFragment(main)).getView(), R.id.rv_world_cup, 1, R.id.img_banner);
        WorldcupCategoryVideosActivity videos = Robolectric.buildActivity(WorldcupCategoryVideosActivity.class,
                startedActivity(WorldcupCategoryVideosActivity.class)).setup().get();
        waitUntil(() -> count(videos.getWindow().getDecorView(), R.id.rv_worldcup_videos) == 2);
        RecyclerView rv = videos.findViewById(R.id.rv_worldcup_videos);
        ArrayList<WorldcupVideo> loaded = ((WorldcupCategoryVideosAdapter) rv.getAdapter()).getWorldcupVideos();
        // start() builds the intent from the first loaded video and the whole list; the test then
        // reads it back from the started intents.
        WorldcupDetailVideoActivity.start(videos, loaded.get(0), loaded);
        WorldcupDetailVideoActivity detail = Robolectric.buildActivity(WorldcupDetailVideoActivity.class,
                startedActivity(WorldcupDetailVideoActivity.class)).setup().get();
        assertEquals("Top 10 Goals", text(detail.findViewById(R.id.tv_title)));
        detail.findViewById(R.id.fab).performClick();
        Intent player = startedActivity(VideoPlayerActivity.class);
        assertEquals("Top 10 Goals", player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE));
        assertEquals("http://localhost:8089/worldcup/911.m3u8", player.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Starts the main screen and waits until Home shows the stand-in's sections. */
    private View loadHome() {
        // Waiting for the content view and at least one happening row ensures the feed has been
        // applied, not just the state switched.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeView(main);
        waitUntil(() -> shows(home, MultiStateView.VIEW_STATE_CONTENT) && count(home, R.id.rv_happening) > 0);
        return home;
    }

    /** The intent that tapping the first Happening row starts. */
    private Intent happeningDetail(View home) {
        tapRow(home, R.id.rv_happening, 0, R.id.img_banner);
        return startedActivity(YoutubeDetailActivity.class);
    }

    private static PosterHomeFragment homeFragment(MainActivity main) {
        // Home is found by type among the activity's fragments; any other tab fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PosterHomeFragment) return (PosterHomeFragment) f;
        throw new AssertionError("Home is not shown");
    }

    private static View homeView(MainActivity main) {
        return homeFragment(main).getView();
    }

    private static View bannerPage(PosterHomeFragment home, int position) {
        // The wanted banner is taken from the adapter list at that position, then matched by id
        // against attached BannerFrament pages, since the child fragments are not kept in pager
        // order.
        Banner wanted = ((com.zenbevex.useetv.ui.adapter.BannerPagerAdapter) ((ViewPager) home.getView().findViewById(R.id.pager_banner))
                .getAdapter()).getListBanner().get(position);
        for (Fragment f : home.getChildFragmentManager().getFragments())
            if (f instanceof BannerFrament && f.getView() != null
                    && ((Banner) f.getArguments().getParcelable(BannerFrament.EXTRA_BANNER)).getId().equals(wanted.getId()))
                return f.getView();
        throw new AssertionError("banner " + position + " is not shown");
    }

    private static Fragment worldcupFragment(PosterHomeFragment home) {
        // The category fragment is added under its simple class name as tag.
        return home.getChildFragmentManager().findFragmentByTag(WorldcupCategoryFragment.class.getSimpleName());
    }

    private static boolean shows(View home, int state) {
        return ((MultiStateView) home.findViewById(R.id.multiStateView)).getView(state).getVisibility() == View.VISIBLE;
    }

    private static int count(View root, int recyclerId) {
        return ((RecyclerView) root.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Robolectric lays out a RecyclerView only on demand, so after scrolling it is measured up to
     * 10000 pixels tall and laid out, which binds a holder for the position before it is fetched.
     */
    private static View row(View root, int recyclerId, int position) {
        RecyclerView rv = root.findViewById(recyclerId);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowTitle(View root, int recyclerId, int position, int titleId) {
        return text(row(root, recyclerId, position).findViewById(titleId));
    }

    private static void tapRow(View root, int recyclerId, int position, int clickId) {
        row(root, recyclerId, position).findViewById(clickId).performClick();
    }

    private Intent startedActivity(Class<? extends Activity> type) {
        // Consumes the next started intent and asserts its class; a null intent makes the
        // comparison fail against the expected name.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the answer that starts a screen of that type. */
    private Intent waitForStarted(Class<? extends Activity> type) {
        // The one-element array lets the lambda keep what it polled; each poll consumes an intent,
        // so any earlier unread intent is taken here and fails the class check.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private Intent startedService(Class<?> type) {
        // Drains started services until one of the given type turns up, dropping the others.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    private static Event eventOf(Intent detail) {
        return detail.getParcelableExtra(YoutubeDetailActivity.KEY_YOUTUBE_VIDEO);
    }

    private static WorldcupVideoCategory categoryOf(Intent videos) {
        return videos.getParcelableExtra(WorldcupCategoryVideosActivity.KEY_WORLDCUP_CATEGORY);
    }

    /** The shown dialog of that activity (stale screens of earlier tests get the same events). */
    private static AlertDialog dialogOf(Activity activity) {
        // Each showing dialog's context chain is unwrapped through ContextWrapper base contexts
        // until it reaches this activity, so dialogs of other screens are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs())
            for (Context c = d.getContext(); d.isShowing() && c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext())
                if (c == activity) return (AlertDialog) d;
        return null;
    }

    /** Replaces one key of the stand-in's data and returns its previous JSON. */
    private static String setStandInData(String key, String json) {
        // The previous value is kept as JSON text so the caller can pass it back to this method to
        // restore it; the key must already exist, since its value is read first.
        String previous = StubServer.data.get(key).toString();
        StubServer.data.add(key, new JsonParser().parse(json));
        return previous;
    }
}
