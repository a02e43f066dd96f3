/*
 * Drives the app's start under Robolectric: the splash obtaining an app token and choosing the
 * next screen, the retry-or-close dialog when the token is refused, and the restart that an
 * unknown user token triggers. It then covers the intro pager and the main screen's drawer, tabs,
 * titles and login-dependent menu. The flag-based tests rely on state from earlier in the same
 * test: the splash's first run clears the first-time flag, and logIn changes the drawer header.
 * Server data changed by a test is restored in finally.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.adapter.IntroPagerAdapter;
import com.zenbevex.useetv.ui.view.IntroActivity;
import com.zenbevex.useetvapi.preference.ApplicationPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** The start through the splash, the intro and the main screen's shell. */
public class StartJobsTest extends AppTestBase {
    /**
     * Reads the preferences the splash writes: the app token and the first-time flag.
     */
    private final ApplicationPreference appPreference = new ApplicationPreference(app);

    private static Intent awaitStarted(Activity activity) {
        // A one-element array lets the lambda store the intent from the poll that succeeds.
        // Because getNextStartedActivity consumes intents, that intent could not be fetched a
        // second time.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void splashFetchesAnAppTokenThenOpensTheIntroOnceAndTheMainScreenAfter() {
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // On the first run, the splash opens the intro and then finishes.
        assertEquals(IntroActivity.class.getName(), screen(awaitStarted(splash)));
        assertTrue(splash.isFinishing());
        assertFalse(TextUtils.isEmpty(appPreference.getAppToken()));
        // The first run clears the first-time flag, so the second splash below goes to the main
        // screen instead.
        assertFalse(appPreference.isFirstTimeEntry());

        SplashscreenActivity later = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), screen(awaitStarted(later)));
    }

    @Test
    public void aRefusedAppTokenAsksToRetryOrClose() {
        // Removing the first entry of the server data's "apps" array makes the token request fail.
        // The finally block puts the entry back so later tests see it again.
        JsonArray apps = StubServer.data.getAsJsonArray("apps");
        JsonElement known = apps.remove(0);
        try {
            SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog whoops = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Whoops!", ((TextView) whoops.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
            // The dialog cannot be cancelled, leaving only Retry or Close.
            assertFalse(shadowOf(whoops).isCancelable());
            // Nothing is stored when the token is refused.
            assertNull(appPreference.getAppToken());
            assertTrue(appPreference.isFirstTimeEntry());

            // Retry runs a new delay task and asks again; Close ends the splash
            whoops.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Retry shows a new dialog instance, so the wait compares identity with the first one.
            waitUntil(() -> ShadowDialog.getLatestDialog() != whoops);
            AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Close App", again.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Runs the posted Close handler before the finishing check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            apps.add(known);
        }
    }

    @Test
    public void anUnknownUserTokenRestartsTheSplashInANewTask() {
        // A token the server does not know makes the main screen's first request fail.
        new UserPreference(app).setAccessToken("expired0000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent restart = awaitStarted(main);
        assertEquals(SplashscreenActivity.class.getName(), screen(restart));
        // Exact equality: both flags must be set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void introPagesSwipeAndTheLastOneOpensTheMainScreen() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pages = intro.findViewById(R.id.vp_intro);
        assertEquals(3, pages.getAdapter().getCount());
        // Moves to pages 1 and 2 in turn, idling 1 s after each so the smooth scroll ends before
        // the next move.
        for (int page = 1; page < 3; page++) {
            pages.setCurrentItem(page, true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        IntroPagerAdapter adapter = (IntroPagerAdapter) pages.getAdapter();
        View last = adapter.getItem(2).getView();
        // The middle page hides the skip control, while the last page shows it with its own label.
        assertEquals(View.GONE, adapter.getItem(1).getView().findViewById(R.id.ln_skip).getVisibility());
        assertEquals("Ke Halaman Utama", ((TextView) last.findViewById(R.id.tv_skip)).getText().toString());
        last.findViewById(R.id.ln_skip).performClick();
        assertEquals(MainActivity.class.getName(), screen(shadowOf(intro).getNextStartedActivity()));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void mainScreenOpensItsDrawerAndTabsAndFollowsTheLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);
        ViewPager pager = main.findViewById(R.id.pager);

        // Taps every ImageButton in the toolbar, which includes the drawer toggle.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        // 30 frames × 20 ms = 600 ms. computeScroll advances the slide one step per frame.
        for (int frame = 0; frame < 30; frame++) { // the drawer slides in, a step a frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        String[] titles = {"Video", "TV", "Home"};
        int[] tabs = {R.id.action_video, R.id.action_tv, R.id.action_home};
        for (int i = 0; i < 3; i++) {
            main.findViewById(tabs[i]).performClick();
            // Tapping video, tv and home selects pages 1, 2 and 0, so the expected index is (i +
            // 1) % 3. The fragment at that index must be resumed.
            assertEquals((i + 1) % 3, pager.getCurrentItem());
            assertEquals(titles[i], main.getSupportActionBar().getTitle().toString());
            assertTrue(main.getSupportFragmentManager().getFragments().get((i + 1) % 3).isResumed());
        }
        // opened on a page (a banner link, a push message), the page keeps its own title
        String[] keys = {MainActivity.KEY_OPEN_LIVE_TV, MainActivity.KEY_OPEN_VIDEO};
        for (int i = 0; i < 2; i++) {
            Intent open = new Intent(app, MainActivity.class).putExtra(keys[i], true);
            MainActivity opened = Robolectric.buildActivity(MainActivity.class, open).setup().get();
            // KEY_OPEN_LIVE_TV (i = 0) expects "TV", and KEY_OPEN_VIDEO expects "Video".
            assertEquals(titles[1 - i], opened.getSupportActionBar().getTitle().toString());
        }

        // A guest sees the login item, the hidden account items and the guest header.
        assertLoginState(nav, false, "Hello, guest", "Log in to see your movies and settings");
        // A seeded account that logs in with a username.
        logIn("budi", "budi123");
        // a login by email stores no email: the second line falls back to the username
        assertLoginState(nav, true, "budi", "budi");
    }

    /**
     * The two account items are visible only when logged in, the last item's title toggles between
     * "Logout" and "Login", and the header's two lines must show the given texts.
     */
    private static void assertLoginState(NavigationView nav, boolean loggedIn, String name, String email) {
        Menu menu = nav.getMenu();
        assertEquals(loggedIn, menu.findItem(R.id.nav_my_movie).isVisible());
        assertEquals(loggedIn, menu.findItem(R.id.nav_settings).isVisible());
        assertEquals(loggedIn ? "Logout" : "Login", menu.findItem(R.id.nav_logout).getTitle().toString());
        assertEquals(name, ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(email, ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_email)).getText().toString());
    }
}
