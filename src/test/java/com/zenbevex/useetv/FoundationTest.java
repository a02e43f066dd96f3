/*
 * Runs three Robolectric checks of shared app plumbing: the SMS voucher screen's title, analytics
 * hit and EventBus post; MultiStateView switching inside an inflated layout; and the periodic
 * cache-clearing worker run through WorkManager. Each test builds its own activity or cache and
 * asserts only on what it created. The one shared object is the default EventBus, which the first
 * test registers on and unregisters from in a finally block so no subscriber outlives it.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.kennyc.view.MultiStateView;
import com.zenbevex.persistent.ContentCacheManager;
import com.zenbevex.useetv.event.SmsReceivedEvent;
import com.zenbevex.useetv.ui.SmsReceiverActivity;
import com.zenbevex.useetv.ui.view.TypefaceSpan;
import com.zenbevex.useetv.worker.ClearContentCacheWorker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    /** Receives what the screen posts, as PurchaseActivity would. */
    public static class SmsSubscriber {
        /**
         * Collects events in arrival order, so the test can check first that nothing was posted
         * and later that exactly one event with the trimmed code arrived.
         */
        final List<SmsReceivedEvent> received = new ArrayList<>();

        /**
         * EventBus finds this handler by its annotation and parameter type, so only posts of
         * SmsReceivedEvent land in the list.
         */
        @Subscribe
        public void onSmsReceived(SmsReceivedEvent event) {
            received.add(event);
        }
    }

    @Test
    public void screenRunsOnTheAppAndPostsTheVoucherCode() {
        // setup() drives the screen through create, start and resume, so the title and the screen
        // hit already exist when the assertions run.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsReceiverActivity.class)
                .putExtra(SmsReceiverActivity.EXTRA_SMS_MESSAGE, " Kode voucher Anda: 123456 ");
        SmsReceiverActivity activity = Robolectric.buildActivity(SmsReceiverActivity.class, intent).setup().get();
        // The cast holds because Robolectric creates the application class declared in the
        // manifest; both trackers and the channel list are read from it.
        UseeTVApplication app = (UseeTVApplication) activity.getApplication();

        // the title in the bold font, the screen view on the default tracker only
        SpannableString title = (SpannableString) activity.getTitle();
        assertEquals("Purchase with SMS", title.toString());
        // Exactly one TypefaceSpan over the title shows the font is applied once and not stacked.
        assertEquals(1, title.getSpans(0, title.length(), TypefaceSpan.class).length);
        // The screen name is the first hit of the default tracker, while the second tracker must
        // have recorded nothing.
        assertEquals("/sms-receiver", app.getDefaultTracker().getHits().get(0).get("screenName"));
        assertTrue(app.getUseeTv92Tracker().getHits().isEmpty());
        // A freshly started app has loaded no channel list.
        assertNull(app.getTvChannels());

        SmsSubscriber subscriber = new SmsSubscriber();
        EventBus.getDefault().register(subscriber);
        // The finally keeps the subscriber off the default bus even when an assertion fails, since
        // that bus outlives this test.
        try {
            // without a code nothing is posted and the screen stays
            activity.findViewById(R.id.btn_send).performClick();
            assertTrue(subscriber.received.isEmpty());

            ((EditText) activity.findViewById(R.id.edt_voucher_code)).setText(" 123456 ");
            activity.findViewById(R.id.btn_send).performClick();
            assertEquals(1, subscriber.received.size());
            assertEquals("123456", subscriber.received.get(0).getVoucherCode());
            // Posting is followed by finish(), so the screen closes once the code has gone out.
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void multiStateViewSwitchesAmongTheViewsOfItsLayout() {
        // The activity only serves as a context; the layout belongs to another screen and is
        // inflated with a null parent.
        SmsReceiverActivity activity = Robolectric.buildActivity(SmsReceiverActivity.class).setup().get();
        View layout = LayoutInflater.from(activity).inflate(R.layout.activity_user_subscription, null);
        MultiStateView multiStateView = layout.findViewById(R.id.multiStateView);
        View content = multiStateView.getView(MultiStateView.VIEW_STATE_CONTENT);

        // Each setViewState shows the view of that state and hides the one shown before, which the
        // paired VISIBLE and GONE checks confirm.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        assertEquals(View.VISIBLE, multiStateView.getView(MultiStateView.VIEW_STATE_LOADING).getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        // The message is set after the switch and goes into tv_no_result inside the empty view.
        activity.showEmptyErrorMessage(multiStateView, "No subscription");
        View empty = multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, multiStateView.getView(MultiStateView.VIEW_STATE_LOADING).getVisibility());
        assertEquals("No subscription", ((TextView) empty.findViewById(R.id.tv_no_result)).getText().toString());

        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        activity.showErrorRequestMessage(multiStateView, "Unable to connect to server");
        // The second call with "SOCKET" leaves the label unchanged: it still reads the first
        // message afterwards.
        activity.showErrorRequestMessage(multiStateView, "SOCKET");
        View error = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("Unable to connect to server", ((TextView) error.findViewById(R.id.tv_error)).getText().toString());

        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void workManagerRunsTheCacheCleanerAndReportsItsState() {
        Context context = RuntimeEnvironment.getApplication();
        // Both caches are filled first, so nulls at the end can only come from the worker having
        // run.
        ContentCacheManager cache = new ContentCacheManager(context);
        cache.setCacheTvChannel("{\"channels\":[]}");
        cache.setCacheBanner("{\"banners\":[]}");

        // as the splash screen schedules it
        WorkManager.getInstance().enqueueUniquePeriodicWork("clear_content_cache", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ClearContentCacheWorker.class, 24, TimeUnit.HOURS, 12, TimeUnit.HOURS)
                        .addTag("clear_content_cache").build());
        // States are recorded in the order the LiveData reports them; a periodic request goes back
        // to ENQUEUED after a run instead of finishing, hence ENQUEUED, RUNNING, ENQUEUED.
        final List<WorkInfo.State> states = new ArrayList<>();
        WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData("clear_content_cache").observeForever(
                new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(@Nullable List<WorkInfo> workInfos) {
                        // Only the first entry is read, because under KEEP the unique name holds a
                        // single request.
                        states.add(workInfos.get(0).getState());
                    }
                });

        // The queued request runs now instead of after its 24-hour interval; idling the main
        // looper then delivers the pending LiveData updates to the observer before the assertions.
        WorkManager.getInstance().runEnqueuedWork(context);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(cache.getCacheTvChannel());
        assertNull(cache.getCacheBanner());
        assertEquals(Arrays.asList(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED), states);
    }
}
