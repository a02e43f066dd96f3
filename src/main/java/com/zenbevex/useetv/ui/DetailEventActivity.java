/*
 * Shows one event's details and starts playback of its trailer or live stream. If the screen is
 * opened with a full event object, it binds at once. If it is opened with only an id, it hides the
 * content, fetches the event, and binds when the fetch succeeds. The floating button asks for a
 * stream URL using the stored access token. The reply may cause one repeat request with a second
 * stream type, or it opens the player, sends the user to login, or shows a toast. bindView and the
 * trailer click read the event field directly, and the trailer listener is attached only inside
 * bindView, after the event is known.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.EventItem;
import com.zenbevex.useetvapi.request.GetLivestreamingByIdRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.DetilEventResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.HashMap;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DetailEventActivity extends BaseActivity
        implements View.OnClickListener, GetLivestreamingByIdRequest.OnGetLivestreamingByIdRequest,
        PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener {

    /**
     * Intent keys: the first carries a parcelable event, and the other three are filled only by
     * the id-based start overload.
     */
    public static final String EXTRA_EVENT = "extra_event";
    public static final String EXTRA_EVENT_ID = "extra_event_id";
    public static final String EXTRA_EVENT_IMAGE = "extra_event_image";
    public static final String EXTRA_EVENT_NAME = "extra_event_name";

    /**
     * Stays null until it is passed in the intent or returned by the fetch in request.
     */
    private EventItem event = null;
    /**
     * id is used only for the screen-tracking path; eventId is the intent extra (0 when absent) or
     * the passed event's id.
     */
    private int id = 0, eventId = 0;
    private String eventImage = null, eventName = null;

    @BindView(R.id.tv_event_place)
    TextView tvEventPlace;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.tv_synopsis_event)
    HtmlTextView tvSynopsisEvent;
    @BindView(R.id.img_event_detail)
    ImageView imgEvent;
    @BindView(R.id.img_trailler)
    ImageView imgTrailler;
    @BindView(R.id.img_play_trailer)
    ImageView imgPlayTrailer;
    @BindView(R.id.ln_trailer)
    LinearLayout lnTrailer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ln_content)
    LinearLayout lnContent;
    private GetLivestreamingByIdRequest getLivestreamingByIdRequest;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_event);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // A missing id extra leaves eventId at 0, and that 0 is what request would then send.
        event = getIntent().getParcelableExtra(EXTRA_EVENT);
        eventId = getIntent().getIntExtra(EXTRA_EVENT_ID, 0);
        fab.setOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A passed event is bound immediately; otherwise the event must be fetched first, and
        // bindView runs from the success callback.
        if (event != null) {
            eventName = event.getName();
            eventId = event.getId();
            bindView();
        } else {
            request();
        }

        // Resolves to the same value as eventId at this point; for example, opening with event id
        // 17 tracks "android/event/detail/17".
        if (event == null) {
            id = eventId;
        } else {
            id = event.getId();
        }
        trackScreenView("android/event/detail/" + id);

        // The access token is read here and again on each FAB tap, so a later login on this screen
        // is picked up. The video id is set only on each FAB tap.
        postGetUrlStreamRequest = new PostGetUrlStreamRequest();
        postGetUrlStreamRequest.setContext(this);
        // "25" is the first stream type tried; onPostGetUrlStreamSuccess may switch it to "23".
        postGetUrlStreamRequest.setStreamType("25");
        postGetUrlStreamRequest.setContentType("event");
        postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
        postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
    }

    @Override
    public void request() {
        super.request();
        // Content stays hidden behind the spinner until a callback arrives; success reverses both,
        // while failure only hides the spinner, so the content stays hidden.
        lnContent.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        getLivestreamingByIdRequest = new GetLivestreamingByIdRequest();
        getLivestreamingByIdRequest.setContext(this);
        getLivestreamingByIdRequest.setEventId(eventId);
        getLivestreamingByIdRequest.setOnGetLivestreamingByIdRequest(this);
        getLivestreamingByIdRequest.callApi();
    }

    @Override
    public void bindView() {
        super.bindView();

        // Both the action bar and the toolbar get the formatted name, so the title shows whichever
        // of them the collapsing layout renders.
        getSupportActionBar().setTitle(getFormatterdTitle(event.getName()));
        toolbar.setTitle(getFormatterdTitle(event.getName()));
        tvEventPlace.setText(event.getLocation());
        String startDate = "", endDate = "";
        // A null or empty date becomes "Not described"; for example, a start date with an empty
        // end date shows "<readable start> to Not described".
        if (TextUtils.isEmpty(event.getStartDate())) {
            startDate = "Not described";
        } else {
            startDate = Util.getReadableDate(event.getStartDate());
        }
        if (TextUtils.isEmpty(event.getEndDate())) {
            endDate = "Not described";
        } else {
            endDate = Util.getReadableDate(event.getEndDate());
        }
        tvEventTime.setText(startDate + " to " + endDate);
        tvSynopsisEvent.setHtml(event.getDesc(), new HtmlResImageGetter(tvSynopsisEvent));
        // The trailer section is reset to hidden on every bind, so a rebind without a trailer does
        // not leave it showing.
        lnTrailer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(event.getTrailer())) {
            lnTrailer.setVisibility(View.VISIBLE);
            // The trailer preview reuses the poster image, not a separate thumbnail.
            loadImage(this, event.getPosterImage(), imgTrailler);
            imgPlayTrailer.setOnClickListener(this);
        }
        loadImage(this, event.getPosterImage(), imgEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing does not return early; the call still falls through to super after the share
        // check.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_share) {
            String shareText = "Watch " + event.getName() + " at TvBox " + event.getDesc() + " " +
                    "http://tvbox-portal.example";
            Util.shareViaIntent(this, event.getTitle(), shareText);
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, EventItem event) {
        Intent intent = new Intent(context, DetailEventActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        context.startActivity(intent);
    }

    /**
     * Only the id is read in onCreate; the name extra is read later, in onPostGetUrlStreamSuccess,
     * as the fallback player title.
     */
    public static void start(Context context, int eventId, String eventName, String eventImage) {
        Intent intent = new Intent(context, DetailEventActivity.class);
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        intent.putExtra(EXTRA_EVENT_NAME, eventName);
        intent.putExtra(EXTRA_EVENT_IMAGE, eventImage);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_play_trailer) {
            // The tracking path prefers the event's id, but the player is given eventId; these
            // differ only if the fetched event's id differs from the requested one.
            String path = "android/event/play/trailer/" +
                    ((event == null) ? eventId : event.getId());
            VideoPlayerActivity.start(this, String.valueOf(eventId), event.getName(),
                    event.getTrailer(), false, null, path);
        }

        if (view.getId() == R.id.fab) {
            showProgressDialog("Authenticate");
            // The same id rule as the tracking path is used, so a tap before the fetch finishes
            // still sends the extra's id.
            String id = String.valueOf((event != null) ? event.getId() : eventId);
            postGetUrlStreamRequest.setVideoId(id);
            postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
            postGetUrlStreamRequest.callApi();
        }
    }

    @Override
    public void onGetLivestreamingByIdSuccess(DetilEventResponse detilEventResponse) {
        progressbar.setVisibility(View.GONE);
        lnContent.setVisibility(View.VISIBLE);
        // The fetched event replaces the field before binding, so later clicks and sharing read
        // the server's copy.
        event = detilEventResponse.getEventItem();
        bindView();
    }

    @Override
    public void onGetLivestreamingByIdFailed(String message) {
        progressbar.setVisibility(View.GONE);
        Util.showToast(this, message);
    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse urlStreamResponse) {
        // RTMP streams are retried once with the alternative stream type
        if (urlStreamResponse.getPlayUrl().contains("rtmp") && !"23".equals(postGetUrlStreamRequest.getStreamType())) {
            // Setting "23" before calling again makes the check false on the second reply, so
            // there is at most one retry; the type then stays "23" for later taps on this screen.
            postGetUrlStreamRequest.setStreamType("23");
            postGetUrlStreamRequest.callApi();
        } else {
            dismissProgressDialog();

            String tagUrl = null;
            // Ads are optional; without them tagUrl stays null, and the player gets no ad tag.
            if (urlStreamResponse.getAds() != null) {
                tagUrl = urlStreamResponse.getAds().getTag();
            }

            String path = "android/event/play/" + eventId;
            // A banner link names no event, and the player needs a title.
            String name = (event != null) ? event.getName() : getIntent().getStringExtra(EXTRA_EVENT_NAME);
            VideoPlayerActivity.start(this, String.valueOf(eventId), (name != null) ? name : "",
                    urlStreamResponse.getPlayUrl(), false, tagUrl, path);
        }
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
        // The toast is shown before login opens; this screen stays in the back stack, and the next
        // tap rereads the token.
        LoginActivity.start(this);
    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    @Override
    public void onPostGetUrlStreamFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    @Override
    public void onTokenExpired() {
        // An expired token restarts from the splash screen and closes this one, so the user does
        // not return to it.
        SplashscreenActivity.start(this);
        finish();
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> errorMessage) {
        //no-op
    }
}
