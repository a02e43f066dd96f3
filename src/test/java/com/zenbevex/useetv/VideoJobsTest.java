/*
 * Robolectric tests that drive the app's video screens against the backend started by AppTestBase,
 * one user journey per test. Robolectric records an activity's started Intents instead of
 * launching them, so each test opens the first screen, waits for its asynchronous load, taps a
 * view, reads the recorded Intent and opens the next screen itself. The helpers keep no state of
 * their own. They rely on ShadowToast and ShadowDialog holding the latest toast and dialog, and on
 * the main looper being idled so posted work runs. Which user a test logs in as with logIn decides
 * which branch the play button takes.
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
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.kennyc.view.MultiStateView;
import com.zenbevex.db.helper.BookmarkedVideoHelper;
import com.zenbevex.db.helper.LastPlayingVideoHelper;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.ui.BookmarkActivity;
import com.zenbevex.useetv.ui.DetailChannelActivity;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.DetailVideoByCategoryActivity;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.PurchaseActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.fragment.dialog.ResolutionOptionFragmentDialog;
import com.zenbevex.useetvapi.model.DetilVideo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The video jobs: Video tab, a category's videos, the detail, playing, the player, bookmarks, resume. */
public class VideoJobsTest extends AppTestBase {

    /**
     * getNextStartedActivity consumes the recorded Intent, so a second call returns the following
     * one or null. The caller opens the result with open.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. By the time it is
     * returned, its layout is inflated and its loads have begun.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the list to show its rows and taps the view {@code id} of the row whose text contains {@code label}. */
    private static void tapRow(RecyclerView list, String label, int id) {
        // Rows exist only once the adapter's data has arrived, so nothing can be matched before
        // this holds.
        waitUntil(() -> list.getChildCount() > 0);
        // Measuring unconstrained and laying out 20000 px tall lets the RecyclerView attach far
        // more rows than one screen holds. A row placed below that height is still never found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // Only attached children are searched. The first row in child order whose text matches
        // wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The match is a substring of all the row's texts joined by "|". For example, "Berita"
            // also matches a row reading "Berita Pagi".
            if (texts(row).contains(label)) {
                row.findViewById(id).performClick();
                return;
            }
        }
        // The message lists every attached text, so a failure shows what the list did hold.
        throw new AssertionError(label + " not listed: " + texts(list));
    }

    /**
     * Walks the view tree depth first. Each TextView, including subclasses such as Button, adds
     * its text and "|". Other leaf views add nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /**
     * Returns as soon as the loading view is hidden, which can mean either content or error. The
     * test for id 999 relies on getting the error state back.
     */
    private static DetailMovieActivity detail(int videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMovieActivity.class)
                .putExtra(DetailMovieActivity.EXTRA_VIDEO_ID, videoId);
        DetailMovieActivity detail = open(DetailMovieActivity.class, intent);
        MultiStateView state = detail.findViewById(R.id.multiStateView);
        waitUntil(() -> !shows(state, MultiStateView.VIEW_STATE_LOADING));
        return detail;
    }

    /** Taps play on the detail screen and waits for the answer: the screen started next, or null. */
    private static Intent play(DetailMovieActivity detail) {
        // Keeps the current toast object so that a new toast can be told apart by identity, even
        // when its text is the same as the old one.
        Object toast = ShadowToast.getLatestToast();
        detail.findViewById(R.id.fab).performClick();
        // Either outcome ends the wait: a started activity, or a new toast from the branches that
        // only show a message. peekNextStartedActivity leaves the Intent in place for the call
        // below.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != toast);
        // Null when only a toast appeared, as for a user who has not bought the video.
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * getView(state) returns the layout the MultiStateView uses for that state. The text is read
     * there whether or not that state is shown.
     */
    private static String shownText(MultiStateView view, int state, int textId) {
        return ((TextView) view.getView(state).findViewById(textId)).getText().toString();
    }

    /**
     * The item's title tells the bookmark state: "Bookmark" before adding, "Remove bookmark"
     * after.
     */
    private static MenuItem bookmarkItem(DetailMovieActivity detail) {
        return ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_bookmark);
    }

    /** Selects the bookmark item of the detail screen's toolbar menu as a tap does. */
    private static void bookmark(DetailMovieActivity detail) {
        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_bookmark, 0);
        // Runs the work the menu action posted to the main thread, such as the toast, the
        // confirmation dialog or the title change, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * MultiStateView keeps one view per state. The shown state is the one whose view is VISIBLE.
     */
    private static boolean shows(MultiStateView view, int state) {
        return view.getView(state).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks the given button of the latest dialog. The idle that follows runs the click's
     * handlers before the caller checks their effects.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Follows one free video from the bottom bar's Video tab to a player that is given the stream
     * URL, then opens a second player on an unreadable stream.
     */
    @Test
    public void videoTabToCategoryToDetailToPlayGivesThePlayerTheStreamUrl() {
        // Logged in as andi. The free video then plays without a purchase prompt.
        logIn("andi", "andi123");
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottombar)).setSelectedItemId(R.id.action_video);
        shadowOf(Looper.getMainLooper()).idle();

        // the Video tab lists the categories of the menu's second item
        tapRow(main.findViewById(R.id.rv_menu_item), "Berita", R.id.img_item_menu);
        Intent byCategory = next(main);
        // The category code is "news", while the row's label is "Berita". The parent category
        // "vod" is also passed along.
        assertEquals("news", byCategory.getStringExtra(DetailVideoByCategoryActivity.EXTRA_VIDEO_CATEGORY));
        assertEquals("vod", byCategory.getStringExtra(DetailVideoByCategoryActivity.EXTRA_PARENT_CATEGORY));

        // the category's videos, the screen view names the parent category
        DetailVideoByCategoryActivity category = open(DetailVideoByCategoryActivity.class, byCategory);
        // The title is the upper-cased category code "news".
        assertEquals("NEWS", category.getSupportActionBar().getTitle().toString());
        tapRow(category.findViewById(R.id.rv_video), "Kabar Kota Pekan Ini", R.id.img_video);
        // The recorded screen-view hit joins the category and its parent category.
        assertTrue(app.getDefaultTracker().getHits().toString().contains("video/news/vod"));
        Intent toDetail = next(category);
        // 502 is the id of the tapped video. The default 0 would show up here if the extra were
        // missing.
        assertEquals(502, toDetail.getIntExtra(DetailMovieActivity.EXTRA_VIDEO_ID, 0));

        // the detail
        DetailMovieActivity detail = open(DetailMovieActivity.class, toDetail);
        // The wait is for the content state, not merely the end of loading, so an error here ends
        // in a timeout.
        waitUntil(() -> shows(detail.findViewById(R.id.multiStateView), MultiStateView.VIEW_STATE_CONTENT));
        assertEquals("Berita", ((TextView) detail.findViewById(R.id.tv_genre)).getText().toString());
        // "30 min" agrees with the 30 * 60_000 ms duration that the player reports for video 502
        // in the resume test.
        assertEquals("30 min", ((TextView) detail.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("Free", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("free", ((TextView) detail.findViewById(R.id.tv_package_type)).getText().toString());

        // play; the ad service has no ad, so the content's stream reaches the video view
        Intent toPlayer = play(detail);
        assertEquals(VideoPlayerActivity.class.getName(), toPlayer.getComponent().getClassName());
        String url = toPlayer.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL);
        // The stream is an HLS master playlist served on localhost port 8089, with one
        // word-character path segment after "hls/".
        assertTrue(url, url.matches("http://localhost:8089/hls/\\w+/master.m3u8"));
        VideoPlayerActivity player = open(VideoPlayerActivity.class, toPlayer);
        VideoView video = player.findViewById(R.id.video_view);
        // The player sets the URI only after it has started, so the check waits for it.
        waitUntil(() -> video.getVideoUri() != null);
        assertEquals(url, video.getVideoUri().toString());

        // a stream that can't be read shows the player's error text
        VideoPlayerActivity broken = open(VideoPlayerActivity.class, new Intent(toPlayer)
                .putExtra(VideoPlayerActivity.EXTRA_VIDEO_URL, url.replaceAll("hls/\\w+", "hls/unknown")));
        // The progress bar disappears once the attempt has failed. Only then is the error text in
        // place.
        waitUntil(() -> broken.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals("Unable to play this video", ((TextView) broken.findViewById(R.id.tv_error_play)).getText().toString());
    }

    /**
     * One premium video, 512, seen by three kinds of viewer, plus a fourth case in which the
     * stored token has gone stale.
     */
    @Test
    public void playSendsAGuestToLoginAUserToPurchaseAndGivesTheOwnerTheStream() {
        // a premium video nobody has bought: a guest is asked to log in
        Intent toLogin = play(detail(512));
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("Please login to watch this", ShadowToast.getTextOfLatestToast());

        // a user who has not bought it is offered the purchase of this video
        logIn("andi", "andi123");
        DetailMovieActivity detail = detail(512);
        // Null because the only answer is a toast. The purchase offer comes as the dialog answered
        // next.
        assertNull(play(detail));
        assertEquals("Please buy this content to watch it", ShadowToast.getTextOfLatestToast());
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent toPurchase = next(detail);
        assertEquals(PurchaseActivity.class.getName(), toPurchase.getComponent().getClassName());
        // PurchaseActivity receives the whole DetilVideo as a Parcelable, not only its id.
        assertEquals(512, ((DetilVideo) toPurchase.getParcelableExtra(PurchaseActivity.EXTRA_VIDEO)).getId());

        // the owner of a bought video gets its stream
        logIn("budi", "budi123");
        // budi owns video 503, so play goes straight to the player.
        Intent toPlayer = play(detail(503));
        assertEquals(VideoPlayerActivity.class.getName(), toPlayer.getComponent().getClassName());
        // The player receives the id as the string "503", although the detail screen takes it as
        // an int.
        assertEquals("503", toPlayer.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID));
        assertTrue(toPlayer.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL).endsWith("/master.m3u8"));

        // an expired token goes back to the splash screen
        new UserPreference(app).setAccessToken("expired");
        DetailMovieActivity expired = detail(503);
        assertEquals(SplashscreenActivity.class.getName(), play(expired).getComponent().getClassName());
        // The detail screen closes itself when it sends the user to the splash screen.
        assertTrue(expired.isFinishing());
    }

    @Test
    public void noDataShowsTheEmptyOrErrorState() {
        Intent intent = new Intent(app, DetailVideoByCategoryActivity.class)
                .putExtra(DetailVideoByCategoryActivity.EXTRA_VIDEO_CATEGORY, "animasi_movie");
        MultiStateView videos = open(DetailVideoByCategoryActivity.class, intent).findViewById(R.id.multiStateView);
        waitUntil(() -> shows(videos, MultiStateView.VIEW_STATE_EMPTY));
        assertEquals("No data available", shownText(videos, MultiStateView.VIEW_STATE_EMPTY, R.id.tv_no_result));

        // detail() has already waited for loading to end, so the error state can be checked at
        // once.
        MultiStateView unknown = detail(999).findViewById(R.id.multiStateView);
        assertTrue(shows(unknown, MultiStateView.VIEW_STATE_ERROR));
        assertEquals("Video not found", shownText(unknown, MultiStateView.VIEW_STATE_ERROR, R.id.tv_error));
    }

    @Test
    public void bookmarkAddedTwiceStaysOneAndItsRemovalUpdatesTheList() {
        // two detail screens of one video, both opened before it was bookmarked
        DetailMovieActivity first = detail(503), second = detail(503);
        assertEquals("Bookmark", bookmarkItem(first).getTitle().toString());
        bookmark(first);
        assertEquals("This item is bookmarked", ShadowToast.getTextOfLatestToast());
        assertEquals("Remove bookmark", bookmarkItem(first).getTitle().toString());
        bookmark(second);
        // The database helper sees one row, so adding a duplicate leaves the count at one.
        assertEquals(1, new BookmarkedVideoHelper().getAllBookmarkedVideo().size());

        // the drawer opens the list; its row opens the detail
        MainActivity main = open(MainActivity.class, new Intent());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_bookmark, 0);
        // The controller is kept so that the list's pause and resume can be driven by hand later.
        ActivityController<BookmarkActivity> listScreen = Robolectric.buildActivity(BookmarkActivity.class, next(main)).setup();
        BookmarkActivity list = listScreen.get();
        tapRow(list.findViewById(R.id.rv_bookmark), "Langit Jingga", R.id.img_video);
        DetailMovieActivity third = open(DetailMovieActivity.class, next(list));
        // Pausing the list after the detail has opened mirrors the list going into the background
        // behind it.
        listScreen.pause();
        waitUntil(() -> shows(third.findViewById(R.id.multiStateView), MultiStateView.VIEW_STATE_CONTENT));

        // removing it there empties the list
        assertEquals("Remove bookmark", bookmarkItem(third).getTitle().toString());
        bookmark(third);
        // Removal asks for confirmation; the positive button confirms it.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Bookmark", bookmarkItem(third).getTitle().toString());
        MultiStateView listState = list.findViewById(R.id.multiStateView);
        // The paused list is already empty without a resume, so the removal reaches it while it is
        // in the background.
        assertTrue(shows(listState, MultiStateView.VIEW_STATE_EMPTY));
        assertFalse(new BookmarkedVideoHelper().isVideoAlreadyExist(503));

        // bookmarked again there, the list shows it when it comes back to the front
        bookmark(third);
        listScreen.resume();
        assertTrue(shows(listState, MultiStateView.VIEW_STATE_CONTENT));
        // After the resume the list shows content and holds exactly one row.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_bookmark)).getAdapter().getItemCount());
    }

    /**
     * The position saved for video 502 is offered on the next open and dropped once playback
     * reaches the end.
     */
    @Test
    public void positionIsSavedOnLeavingAndResumedOnReturn() {
        // Video 502 is free, so a guest gets the player Intent here without logging in.
        Intent toPlayer = play(detail(502));
        LastPlayingVideoHelper positions = new LastPlayingVideoHelper();

        // three minutes watched, then closed with back
        ActivityController<VideoPlayerActivity> first = Robolectric.buildActivity(VideoPlayerActivity.class, toPlayer).setup();
        VideoView video = first.get().findViewById(R.id.video_view);
        // 30 * 60_000 = 1,800,000 ms, matching the "30 min" shown on the detail screen.
        waitUntil(() -> video.isPlaying() && video.getDuration() == 30 * 60_000);
        // The looper clock advances three minutes. The saved position below is expected at 180,000
        // ms, give or take 1,000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        first.get().onBackPressed();
        // Back raises a dialog; only the positive answer makes the activity finish.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(first.get().isFinishing());
        // The full teardown runs before the helper is read. The position is stored under the
        // string id "502".
        first.pause().stop().destroy();
        long saved = positions.getLatestPosition("502").getLastPosition();
        assertEquals(180_000, saved, 1_000);

        // opened again, it offers to resume there
        ActivityController<VideoPlayerActivity> second = Robolectric.buildActivity(VideoPlayerActivity.class, toPlayer).setup();
        VideoView again = second.get().findViewById(R.id.video_view);
        // Both conditions are needed before answering: the resume dialog must be showing, and the
        // new player must already know the duration.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && again.getDuration() > 0);
        // The player holds playback while the resume question is open.
        assertFalse(again.isPlaying());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(again.isPlaying());
        // Playback starts from the saved position, to within one second.
        assertEquals(saved, again.getCurrentPosition(), 1_000);

        // watched to the end, nothing is kept
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(27));
        assertFalse(again.isPlaying());
        second.pause().stop().destroy();
        // A video watched to its end keeps no stored position.
        assertFalse(positions.isVideoAlreadyExist("502"));
    }

    @Test
    public void theTvPlayerReadsThePlayAuthPlaylistIntoResolutions() {
        // only in TV mode (VideoPlayerActivity :448): the settings button offers the playlist's resolutions
        DetailChannelActivity channel = open(DetailChannelActivity.class,
                new Intent(app, DetailChannelActivity.class).putExtra(DetailChannelActivity.EXTRA_TV_CODE, "kabar24"));
        // The pager's adapter is set once the channel has loaded, so the play button is ready
        // after this.
        waitUntil(() -> ((ViewPager) channel.findViewById(R.id.viewpager_channel)).getAdapter() != null);
        channel.findViewById(R.id.fab_play).performClick();
        // The play button starts the player asynchronously; peek leaves the Intent for next() to
        // take.
        waitUntil(() -> shadowOf(channel).peekNextStartedActivity() != null);
        VideoPlayerActivity tv = open(VideoPlayerActivity.class, next(channel));
        View settings = tv.findViewById(R.id.img_settings);
        // The click is repeated on every poll, so the condition holds as soon as any click opens
        // the dialog, whenever the player is ready for it. The dialog is found by its tag, the
        // class's simple name.
        waitUntil(() -> {
            settings.performClick();
            return tv.getSupportFragmentManager().findFragmentByTag(ResolutionOptionFragmentDialog.class.getSimpleName()) != null;
        });
    }
}
