/*
 * Drives the live TV screens end to end under Robolectric, starting each screen from the intent
 * the previous one started and checking what it then shows or plays. The helpers share one
 * pattern: act on a view, then block in waitUntil until a view state, a started intent or a played
 * URI appears, because channel and schedule data arrive asynchronously. State inherited from
 * AppTestBase is shared across the steps of a test: the app, its preferences and the logged-in
 * user. A token or session id written in one step therefore shapes the requests of the later
 * steps.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.kennyc.view.MultiStateView;
import com.zenbevex.persistent.ContentCacheManager;
import com.zenbevex.persistent.IndihomePreference;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.ui.DetailChannelActivity;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.adapter.PlayerTvScheduleAdapter;
import com.zenbevex.useetv.ui.adapter.ScheduleAdapter;
import com.zenbevex.useetvapi.model.TvSchedule;
import com.zenbevex.useetvapi.preference.ApplicationPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Live TV: the channel grid, what's on now, a channel's detail and schedule, the player in TV mode, its resolutions and ads. */
@Config(qualifiers = "w411dp-h891dp")
public class LiveTvJobsTest extends AppTestBase {
    /**
     * Adapter positions of channels, valid both in the six-row TV grid and in the player's channel
     * sheet; position 4 is not used here. They hold only while the channel list keeps this order.
     */
    private static final int NUSANTARA = 0, KABAR24 = 1, SINEMAPLUS = 2, KIDSFUN = 3, LOKAL = 5;

    /**
     * Builds the main screen through create, start and resume with no launch extras.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the TV tab and waits until its channel grid (or list) shows {@code rows} rows. */
    private static RecyclerView tvTab(MainActivity main, int rows) {
        ((BottomNavigationView) main.findViewById(R.id.bottombar)).setSelectedItemId(R.id.action_tv);
        // Selecting the TV item is what loads the channels, so the lookup and wait come after it.
        RecyclerView channels = main.findViewById(R.id.rv_channel_tv);
        // Waiting for the exact row count as well as visibility lets callers index rows by
        // position straight away with the constants above.
        waitUntil(() -> channels.getVisibility() == View.VISIBLE && channels.getChildCount() == rows);
        return channels;
    }

    /**
     * getChildAt only reaches attached children, so row must be below the current child count;
     * otherwise it returns null and findViewById throws a NullPointerException.
     */
    private static void tap(RecyclerView list, int row, int viewId) {
        list.getChildAt(row).findViewById(viewId).performClick();
    }

    /**
     * Peeking first keeps the wait from consuming the intent; getNextStartedActivity then takes
     * it, so a later call sees only newer starts.
     */
    private static Intent awaitStarted(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Checks the target class before building, so a wrong navigation fails as a class-name
     * mismatch rather than as a crash inside the wrong activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens a channel's detail screen directly with only its tv code as extra, skipping the grid.
     */
    private static DetailChannelActivity detailOf(String tvCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailChannelActivity.class)
                .putExtra(DetailChannelActivity.EXTRA_TV_CODE, tvCode);
        return open(DetailChannelActivity.class, intent);
    }

    /**
     * The wait needs a non-empty adapter, so a day without programmes never satisfies it; such
     * days are checked through the empty-state view instead.
     */
    private static List<TvSchedule> scheduleShown(DetailChannelActivity detail) {
        ListView schedule = detail.findViewById(R.id.lv_schedule);
        waitUntil(() -> schedule.getVisibility() == View.VISIBLE && schedule.getAdapter().getCount() > 0);
        return ((ScheduleAdapter) schedule.getAdapter()).getListTvSchedule();
    }

    private static int rowWithStatus(List<TvSchedule> rows, String status) {
        // Returns the first match, e.g. statuses exist, exist, now, next give 2. Throwing instead
        // of returning -1 lets callers pass the index straight to performItemClick.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getFileStatus().equals(status)) return i;
        throw new AssertionError("no " + status + " row");
    }

    private static String playing(VideoPlayerActivity player) {
        // String.valueOf turns a null URI into the text "null", which is why the waits elsewhere
        // skip that value between two streams.
        return String.valueOf(((VideoView) player.findViewById(R.id.video_view)).getVideoUri());
    }

    /** Idles the main looper for a while, long enough for the backend stand-in to have answered. */
    private static void idleFor(long millis) {
        // Wall-clock time makes the wait last at least millis however fast each waitUntil pass
        // runs.
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static void pickDay(int daysBack) {
        // Idling lets the day dialog opened by the menu click appear before it is fetched as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list position is used as the number of days back, e.g. 1 for the day before and 3
        // for three days earlier.
        days.getListView().performItemClick(null, daysBack, daysBack);
    }

    /** From the start, TV tab → channel → now playing / schedule → play, then another channel and programme in the player. */
    @Test
    public void fromTheStartTvTabChannelScheduleAndPlayerSwitches() {
        // With the first entry marked done, the splash's next start is the main screen, which open
        // checks below.
        new ApplicationPreference(app).setIsFirstTimeEntry(false);
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        Intent toMain = awaitStarted(splash);
        // no IndiHome session stored: the TV page asks for one first and sends it with the channel list
        assertNull(new IndihomePreference(app).getIndihomeSessionId());
        MainActivity main = open(MainActivity.class, toMain);
        // Six rows is the full channel list, so the last position, LOKAL, is laid out and
        // tappable.
        RecyclerView grid = tvTab(main, 6);
        assertTrue(new IndihomePreference(app).getIndihomeSessionId().matches("\\d+"));
        assertEquals(6, app.getTvChannels().size());
        assertTrue(new ContentCacheManager(app).getCacheTvChannel().contains("\"tv_code\":\"lokal\""));

        // the session lets a guest open the IndiHome channel
        tap(grid, LOKAL, R.id.img_tv_channel);
        // The tap's start is consumed from the main screen, and open checks it targets the detail
        // screen.
        DetailChannelActivity detail = open(DetailChannelActivity.class, awaitStarted(main));
        List<TvSchedule> rows = scheduleShown(detail);
        // The detail header follows the schedule row whose status is now, so its title must equal
        // that row's programme name.
        int now = rowWithStatus(rows, "now");
        assertEquals("Lokal IndiHome", ((TextView) detail.findViewById(R.id.tv_channel_name)).getText().toString());
        assertEquals(rows.get(now).getAcara(), ((TextView) detail.findViewById(R.id.tv_program_title)).getText().toString());

        ((ListView) detail.findViewById(R.id.lv_schedule)).performItemClick(null, now, now);
        Intent play = awaitStarted(detail);
        assertTrue(play.getBooleanExtra(VideoPlayerActivity.EXTRA_SOURCE_TV, false));
        VideoPlayerActivity player = open(VideoPlayerActivity.class, play);
        String lokalStream = playing(player);
        assertTrue(lokalStream, lokalStream.matches("http://localhost:8089/hls/\\w+/master.m3u8"));
        // The player must play exactly the URL it was handed, not one it derived.
        assertEquals(play.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL), lokalStream);

        // in the bottom sheet a programme of the channel plays, then another channel, whose schedule the sheet then shows
        player.findViewById(R.id.img_channel).performClick();
        RecyclerView sheetChannels = player.findViewById(R.id.rv_channels);
        RecyclerView sheetSchedule = player.findViewById(R.id.rv_schedules);
        // This list reference is taken before the sheet loads; the waits below read it afterwards,
        // so they see whatever is put into this same list object.
        List<TvSchedule> programmes = ((PlayerTvScheduleAdapter) sheetSchedule.getAdapter()).getTvSchedules();
        // Six sheet children mean every channel is laid out, so NUSANTARA can be tapped by
        // position.
        waitUntil(() -> sheetSchedule.getChildCount() > 0 && sheetChannels.getChildCount() == 6);
        assertEquals("Musik Malam", programmes.get(0).getAcara());
        tap(sheetSchedule, 0, R.id.ln_item_schedule);
        // Waits past the "null" gap between streams until a URI other than the channel's own
        // plays.
        waitUntil(() -> !playing(player).equals(lokalStream) && !playing(player).equals("null"));

        String programmeStream = playing(player);
        tap(sheetChannels, NUSANTARA, R.id.img_tv_channel);
        waitUntil(() -> !playing(player).equals(programmeStream) && !playing(player).equals("null"));
        // Ten rows and a new first title show the sheet reloaded the schedule of the channel just
        // picked.
        waitUntil(() -> programmes.size() == 10 && sheetSchedule.getChildCount() > 0);
        assertEquals("Layar Malam", programmes.get(0).getAcara());
    }

    /** The TV menu's "what's on now" list; a row plays its channel in TV mode. */
    @Test
    public void whatIsOnNowListPlaysTheChannelInTvMode() {
        MainActivity main = main();
        tvTab(main, 6);
        // The view-form menu item switches the TV tab's layout, so tvTab is called again to wait
        // for the rows of the new layout.
        shadowOf(main).clickMenuItem(R.id.action_view_form);
        RecyclerView list = tvTab(main, 6);
        // The title is read before the tap so the player's title extra can be compared with what
        // the row showed.
        TextView title = list.getChildAt(KABAR24).findViewById(R.id.tv_item_title);
        assertFalse(title.getText().toString().isEmpty());

        tap(list, KABAR24, R.id.rl_item_schedule);
        Intent play = awaitStarted(main);
        assertTrue(play.getBooleanExtra(VideoPlayerActivity.EXTRA_SOURCE_TV, false));
        assertEquals(title.getText().toString(), play.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE));
        assertTrue(playing(open(VideoPlayerActivity.class, play)).matches("http://localhost:8089/hls/\\w+/master.m3u8"));
    }

    /** A channel's schedule by date from the last 7 days (an empty day included) and the catch-up play of a past programme. */
    @Test
    public void scheduleOfAPastDayPlaysItsProgrammeBack() {
        DetailChannelActivity detail = detailOf("nusantara");
        scheduleShown(detail);
        MultiStateView state = detail.findViewById(R.id.multiStateView);

        // the channel is off air three days back
        shadowOf(detail).clickMenuItem(R.id.action_last_7_days);
        pickDay(3);
        View empty = state.getView(MultiStateView.VIEW_STATE_EMPTY);
        // A day with no programmes switches MultiStateView to its empty view with the no-data text
        // instead of the list.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error_no_data), ((TextView) empty.findViewById(R.id.tv_no_result)).getText().toString());

        shadowOf(detail).clickMenuItem(R.id.action_last_7_days);
        pickDay(1);
        List<TvSchedule> yesterday = scheduleShown(detail);
        // The day before holds ten programmes; an exist row is a recorded one, so its click plays
        // back rather than live.
        assertEquals(10, yesterday.size());
        int recorded = rowWithStatus(yesterday, "exist");
        ((ListView) detail.findViewById(R.id.lv_schedule)).performItemClick(null, recorded, recorded);
        Intent play = awaitStarted(detail);
        // Defaulting to true makes this fail when the extra is missing, so a catch-up start must
        // set the TV flag to false explicitly.
        assertFalse(play.getBooleanExtra(VideoPlayerActivity.EXTRA_SOURCE_TV, true));
        assertEquals(yesterday.get(recorded).getAcara(), play.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_TITLE));
        assertTrue(playing(open(VideoPlayerActivity.class, play)).matches("http://localhost:8089/hls/\\w+/master.m3u8"));
    }

    /** The player's resolution dialog lists the stream's variants and plays the one picked. */
    @Test
    public void pickedResolutionPlays() {
        DetailChannelActivity detail = detailOf("nusantara");
        scheduleShown(detail);
        // The play button starts the channel's live stream; its master playlist URI is kept to
        // derive the variant's URI later.
        detail.findViewById(R.id.fab_play).performClick();
        VideoPlayerActivity player = open(VideoPlayerActivity.class, awaitStarted(detail));
        String master = playing(player);

        // the dialog opens once the stream's playlist has been read
        FragmentManager fragments = player.getSupportFragmentManager();
        // Clicking on every pass retries until a click lands after the playlist is read; returning
        // true at the first found fragment keeps the dialog from being opened twice.
        waitUntil(() -> {
            if (fragments.findFragmentByTag("ResolutionOptionFragmentDialog") != null) return true;
            player.findViewById(R.id.img_settings).performClick();
            return false;
        });
        Dialog dialog = ((DialogFragment) fragments.findFragmentByTag("ResolutionOptionFragmentDialog")).getDialog();
        // The dialog's rows are laid out after the fragment is added, so the wait targets one row
        // and then climbs to its parent RecyclerView.
        waitUntil(() -> dialog.findViewById(R.id.rl_item_resolution) != null);
        RecyclerView options = (RecyclerView) dialog.findViewById(R.id.rl_item_resolution).getParent();
        // Four variants are listed and the fourth, index 3, is 720p; picking it replaces master
        // with 720p in the URI, so a path ending master.m3u8 becomes one ending 720p.m3u8. The
        // toast text keeps its trailing space.
        assertEquals(4, options.getChildCount());
        assertEquals("720p", ((TextView) options.getChildAt(3).findViewById(R.id.tv_resolution_name)).getText().toString());
        options.getChildAt(3).findViewById(R.id.rl_item_resolution).performClick();
        assertEquals("Playing 720p ", ShadowToast.getTextOfLatestToast());
        assertEquals(master.replace("master", "720p"), playing(player));
    }

    /** A stream answer with an ad tag asks the ad service first; with no ad the content plays. */
    @Test
    public void adTagIsAskedForThenTheContentPlays() {
        DetailChannelActivity detail = detailOf("kabar24");
        scheduleShown(detail);
        detail.findViewById(R.id.fab_play).performClick();
        Intent play = awaitStarted(detail);
        // The stream answer's ad tag travels from the detail screen to the player as an intent
        // extra.
        String tag = play.getStringExtra(VideoPlayerActivity.EXTRA_ADS_TAG);
        assertEquals("http://localhost:8089/ads/kabar24.xml", tag);

        VideoPlayerActivity player = open(VideoPlayerActivity.class, play);
        List<String> asked = ImaSdkFactory.getInstance().getAdTagUrls();
        // Only the last requested tag is compared, so requests left by earlier tests do not
        // matter.
        assertEquals(tag, asked.get(asked.size() - 1));
        // With no ad returned, playback goes on to the content URL from the same intent.
        waitUntil(() -> playing(player).equals(play.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_URL)));
    }

    /** Channels the user may not watch: an IndiHome channel without a session the server knows, one not bought, and the same in the now list. */
    @Test
    public void channelsTheUserMayNotWatch() {
        // a guest on a locked channel's "now" row is sent to log in
        DetailChannelActivity locked = detailOf("sinemaplus");
        int now = rowWithStatus(scheduleShown(locked), "now");
        ((ListView) locked.findViewById(R.id.lv_schedule)).performItemClick(null, now, now);
        // A guest's tap on a locked channel's now row starts the login screen with a toast, and
        // the latest dialog is no longer showing.
        assertEquals(LoginActivity.class.getName(), awaitStarted(locked).getComponent().getClassName());
        assertEquals("Please login to watch this", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // in the player's channel sheet, a channel outside budi's package sends him to log in
        logIn("budi", "budi123");
        DetailChannelActivity bought = detailOf("sinemaplus");
        scheduleShown(bought);
        bought.findViewById(R.id.fab_play).performClick();
        // The controller is kept so the player can be paused, stopped and destroyed later while a
        // request is in flight.
        ActivityController<VideoPlayerActivity> playerScreen = Robolectric.buildActivity(VideoPlayerActivity.class, awaitStarted(bought)).setup();
        VideoPlayerActivity player = playerScreen.get();
        player.findViewById(R.id.img_channel).performClick();
        RecyclerView sheetChannels = player.findViewById(R.id.rv_channels);
        waitUntil(() -> sheetChannels.getChildCount() == 6);
        String sinemaplusStream = playing(player);
        tap(sheetChannels, NUSANTARA, R.id.img_tv_channel);
        // The allowed channel's stream is kept to check that the later refused switches leave it
        // playing.
        waitUntil(() -> !playing(player).equals(sinemaplusStream));
        String nusantaraStream = playing(player);
        tap(sheetChannels, KIDSFUN, R.id.img_tv_channel);
        // A channel outside the package names itself in the toast and starts the login screen.
        assertEquals("Subscribe to a package with Kids Fun", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        // signed in there as sari, who hasn't bought it, budi's channel is asked for with her token and doesn't play
        String budisToken = new UserPreference(app).getAccessToken();
        logIn("sari", "sari123");
        // The second login completes asynchronously; waiting for a different stored token makes
        // sure the next request carries the second user's token.
        waitUntil(() -> !new UserPreference(app).getAccessToken().equals(budisToken));
        tap(sheetChannels, SINEMAPLUS, R.id.img_tv_channel);
        // A refused channel changes nothing visible, so the test waits a fixed two seconds and
        // then checks the previous stream still plays.
        idleFor(2000);
        assertEquals(nusantaraStream, playing(player));
        // her token expires, and she leaves the player before a channel's answer arrives
        new UserPreference(app).setAccessToken("expired");
        tap(sheetChannels, NUSANTARA, R.id.img_tv_channel);
        // Destroying the player right after the tap leaves that request unanswered; the idle then
        // lets its answer arrive after the player is gone, and the test carries on to the steps
        // below.
        playerScreen.pause().stop().destroy();
        idleFor(2000);

        logIn("sari", "sari123");
        // a stored session is sent as it is
        new IndihomePreference(app).setIndihomeSessionId("1");
        MainActivity main = main();
        RecyclerView grid = tvTab(main, 6);
        tap(grid, LOKAL, R.id.img_tv_channel);
        // A session id the server does not know fails the privilege check with a toast and a login
        // start, and the stored id is kept as it was rather than replaced.
        assertEquals(app.getString(R.string.error_indihome_priviledge_only), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", new IndihomePreference(app).getIndihomeSessionId());

        tap(grid, SINEMAPLUS, R.id.img_tv_channel);
        // The channel not bought toasts its own name and starts the login screen from the grid
        // too.
        assertEquals("Subscribe to a package with Sinema Plus", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_view_form);
        tap(tvTab(main, 6), SINEMAPLUS, R.id.rl_item_schedule);
        assertEquals(app.getString(R.string.error_indihome_priviledge_only), ShadowToast.getTextOfLatestToast());
        // In list form the same locked channel shows the privilege toast but starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
