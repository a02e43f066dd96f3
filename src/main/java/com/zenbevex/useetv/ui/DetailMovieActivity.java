/*
 * Shows the details of one video, identified by an int id passed in the launching Intent, and
 * handles playback, bookmarking, sharing and purchase prompts for it. onCreate binds the views,
 * shows a loading state and fires a detail request. Its success callback fills the views and
 * stores detilVideo, which the play, share, bookmark and trailer actions depend on. Playing goes
 * through a stream-URL request that is repeated once with a second stream type when the returned
 * URL contains "rtmp", and then opens VideoPlayerActivity. Login-needed and purchase-needed
 * replies lead to the login screen or a buy dialog, and an EventBus purchase event for the same id
 * restarts the stream request.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.kennyc.view.MultiStateView;
import com.zenbevex.db.helper.BookmarkedVideoHelper;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.event.BookmarkRemovedEvent;
import com.zenbevex.useetv.event.PurchaseSuccessEvent;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetv.ui.view.ScrollDisabledListView;
import com.zenbevex.useetvapi.model.DetilVideo;
import com.zenbevex.useetvapi.request.GetVideoDetailRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.DetilVideoResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own listener for clicks, for both request callbacks and for progress-dialog
 * cancellation, so all of these replies are handled in this instance.
 */
public class DetailMovieActivity extends BaseActivity implements View.OnClickListener, GetVideoDetailRequest.OnGetVideoDetailListener,
        PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, ProgressDialogCallback {
    /**
     * Intent extra key for the video id; start() writes it and onCreate reads it with a default of
     * 0.
     */
    public static final String EXTRA_VIDEO_ID = "extra_video_id";
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_genre)
    TextView tvGenre;
    @BindView(R.id.tv_package_type)
    TextView tvPackageType;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_synopsis)
    ExpandableTextView tvSynopsis;
    @BindView(R.id.img_trailler)
    ImageView imgTrailler;
    @BindView(R.id.img_play_trailer)
    ImageView imgPlayTrailer;
    @BindView(R.id.tv_total_review)
    TextView tvTotalReview;
    @BindView(R.id.ln_review)
    ScrollDisabledListView lvReview;
    @BindView(R.id.ln_review_container)
    LinearLayout lnReviewContainer;
    @BindView(R.id.img_movie)
    ImageView imgMovie;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.ln_trailer)
    LinearLayout lnTrailer;
    @BindView(R.id.ln_review_panel)
    LinearLayout lnReviewPanel;
    @BindView(R.id.nv_detail_movie)
    NestedScrollView nvDetailMovie;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.tv_director)
    TextView tvDirector;
    @BindView(R.id.ln_director)
    LinearLayout lnDirector;
    @BindView(R.id.tv_actor)
    TextView tvActor;
    @BindView(R.id.ln_actor)
    LinearLayout lnActor;
    @BindView(R.id.btn_synopsis_more)
    Button btnSynopsisMore;
    @BindView(R.id.btn_add_review)
    Button btnAddReview;
    View footerCommentMoreView = null;
    private GetVideoDetailRequest getVideoDetailRequest;
    /**
     * Null until the detail request succeeds; requestToPlay, share and bookmark check it before
     * use, and the trailer click can only fire after it is set.
     */
    private DetilVideo detilVideo;
    private int videoId;
    private boolean isCommentMoreThan3 = false;
    /**
     * Created once by preparePostGetUrlStream and reused for every play attempt; only the stream
     * type, id and token change between attempts.
     */
    private PostGetUrlStreamRequest postGetUrlStreamRequest;

    /**
     * Set in onCreateOptionsMenu; setBookmarkedOrRemoveBookmark dereferences it, so that method
     * needs the menu to exist first.
     */
    private MenuItem bookmarkMenuItem;

    private BookmarkedVideoHelper bookmarkedVideoHelper;

    /**
     * Mirrors whether the helper holds this video id; it is updated on add and remove so the menu
     * icon matches without querying the helper again.
     */
    private boolean isVideoBookmarked = false;

    private String videoCategory = null;

    /**
     * Guards the rtmp retry in onPostGetUrlStreamSuccess: false before the first request and true
     * after the single retry, so a second rtmp URL is played instead of being requested again.
     */
    private boolean isSecondStreamTypeRequested = false;

    /**
     * Builds an Intent carrying the id under EXTRA_VIDEO_ID and starts this screen from the given
     * context.
     */
    public static void start(Context context, int videoId) {
        Intent intent = new Intent(context, DetailMovieActivity.class);
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_movie);
        ButterKnife.bind(this);
        // The retry button lives inside the error state's layout, so it is looked up through that
        // state view rather than bound; its click reloads the detail.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so purchase events reach this screen for
        // its whole lifetime.
        EventBus.getDefault().register(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(this);

        // A missing extra yields id 0, which is still sent to the detail request.
        videoId = getIntent().getIntExtra(EXTRA_VIDEO_ID, 0);
        // The first-run hint can appear before the detail arrives; tapping its target calls
        // requestToPlay, which returns early while detilVideo is still null.
        setUpTapTargetViewForPlayButton();
        getVideoDetail();
        // The stream request is created here because requestToPlay and the purchase event use it
        // without creating it.
        preparePostGetUrlStream();

        bookmarkedVideoHelper = new BookmarkedVideoHelper();

        // Bookmark state is read once at creation; the menu icon is drawn from this flag when the
        // menu is created.
        isVideoBookmarked = bookmarkedVideoHelper.isVideoAlreadyExist(videoId);

        lnReviewPanel.setVisibility(View.GONE);
        btnAddReview.setOnClickListener(this);
    }

    /**
     * Shows a one-time spotlight on the play button, gated by a preference flag. All three
     * listener paths clear the flag, so the hint keeps appearing only until the user taps, clicks
     * outside, or dismisses it once; tapping the target also starts playback.
     */
    private void setUpTapTargetViewForPlayButton() {
        if (tapTargetPreference.isPlayButtonShownForTheFirstTime()) {
            SpannableString spannableString = new SpannableString("Click this your favorite button to play this video");
            TapTargetView.showFor(this,
                    TapTarget.forView(findViewById(R.id.fab), "Play!", spannableString)
                            .cancelable(false)
                            .drawShadow(true)
                            .tintTarget(false),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            updateTapTargetToPlayButtonShownStatus();
                            requestToPlay();
                        }

                        @Override
                        public void onOuterCircleClick(TapTargetView view) {
                            super.onOuterCircleClick(view);
                            view.dismiss(true);
                            updateTapTargetToPlayButtonShownStatus();
                        }

                        @Override
                        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                            Log.d("TapTargetViewSample", "You dismissed me :(");
                            updateTapTargetToPlayButtonShownStatus();
                        }
                    });
        }
    }

    /**
     * Lazily creates the stream request with this activity as context and listener and the "vod"
     * content type; the stream type is set in requestToPlay and the id and token in
     * requestUrlAuth.
     */
    private void preparePostGetUrlStream() {
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setContext(this);
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
            postGetUrlStreamRequest.setContentType("vod");
        }
    }

    /**
     * Switches to the loading state and hides the content before calling the API. The request
     * object is built only once, so a retry reuses the same video id.
     */
    private void getVideoDetail() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        coordinatorLayout.setVisibility(View.GONE);
        if (getVideoDetailRequest == null) {
            getVideoDetailRequest = new GetVideoDetailRequest();
            getVideoDetailRequest.setContext(this);
            getVideoDetailRequest.setOnGetVideoDetailListener(this);
            getVideoDetailRequest.setVideoId(videoId);
        }
        getVideoDetailRequest.callApi();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail_movie, menu);
        // The bookmark item is cached so later toggles can change its icon and title.
        bookmarkMenuItem = menu.findItem(R.id.action_bookmark);
        setBookmarkedOrRemoveBookmark();
        return true;
    }

    /**
     * Bookmarked shows the filled icon with the unbookmark title; otherwise it shows the outline
     * icon with the bookmark title.
     */
    private void setBookmarkedOrRemoveBookmark() {

        if (isVideoBookmarked) {
            bookmarkMenuItem.setIcon(R.drawable.ic_bookmark);
            bookmarkMenuItem.setTitle(getString(R.string.action_unbookmark));

        } else {
            bookmarkMenuItem.setIcon(R.drawable.ic_unbookmark);
            bookmarkMenuItem.setTitle(getString(R.string.action_bookmark));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Share and bookmark are ignored until the detail has loaded, since both read detilVideo.
        if (item.getItemId() == R.id.action_share && detilVideo != null) {
            String shareText = "Watch " + detilVideo.getTitle() + " at UseeTV " + detilVideo.getWebUrl();
            Util.shareViaIntent(this, detilVideo.getTitle(), shareText);
        }
        if (item.getItemId() == R.id.action_bookmark && detilVideo != null) {

            if (isVideoBookmarked) {
                showRemoveBookmarkAlertDialog();
            } else {
                // A null or empty poster URL falls back to the second big image for the stored
                // thumbnail.
                String imageUrl;
                if (!TextUtils.isEmpty(detilVideo.getPosterImg())) {
                    imageUrl = detilVideo.getPosterImg();
                } else {
                    imageUrl = detilVideo.getBigImg2();
                }

                bookmarkedVideoHelper.add(videoId, detilVideo.getTitle(), imageUrl);
                Util.showToast(this, "This item is bookmarked");
                // The flag and icon are updated right after the add, without reading the helper
                // again.
                isVideoBookmarked = true;
                setBookmarkedOrRemoveBookmark();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before removal. Only Yes deletes the stored bookmark, clears the flag,
     * redraws the icon and posts a BookmarkRemovedEvent carrying this id for other subscribers; No
     * just cancels the dialog.
     */
    private void showRemoveBookmarkAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Remove Bookmark");
        builder.setMessage("Are you sure want to remove bookmark from this item?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        bookmarkedVideoHelper.deleteBookmarkedVideo(videoId);
                        isVideoBookmarked = false;
                        setBookmarkedOrRemoveBookmark();

                        BookmarkRemovedEvent removedEvent = new BookmarkRemovedEvent();
                        removedEvent.setVideoId(videoId);
                        EventBus.getDefault().post(removedEvent);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Dispatches by view id; the ids differ, so at most one branch runs per click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            requestToPlay();
        }
        if (v.getId() == R.id.img_play_trailer) {
            // For example, id 42 with title Foo gives the screen name
            // "android/vod/play/trailer/42/Foo", which is passed to the player with the trailer
            // URL.
            String screenName = "android/vod/play/trailer/" + detilVideo.getId() + "/" + detilVideo.getTitle();
            VideoPlayerActivity.start(DetailMovieActivity.this,
                    detilVideo.getTitle(),
                    detilVideo.getTrailer(),
                    false,
                    null,
                    screenName);
        }
        // Toggles the synopsis and swaps the button label to match the new state.
        if (v.getId() == R.id.btn_synopsis_more) {
            if (tvSynopsis.isExpanded()) {
                tvSynopsis.collapse();
                btnSynopsisMore.setText("View more");
            } else {
                tvSynopsis.expand();
                btnSynopsisMore.setText("Collapse");
            }
        }
        if (v.getId() == R.id.retry) {
            getVideoDetail();
        }
        // Clicks from a view with id ln_more open the comment list for this video id.
        if (v.getId() == R.id.ln_more) {
            CommentActivity.start(this, videoId);
        }
    }

    /**
     * Starting point for playback from the FAB and the first-run hint. It does nothing until the
     * detail exists. Then it shows a progress dialog whose cancel callback is this activity,
     * resets the stream type to "25" and the retry flag, and asks for the URL.
     */
    private void requestToPlay() {
        if (detilVideo == null) {
            return;
        }
        showProgressDialog("Authenticate", this);
        postGetUrlStreamRequest.setStreamType("25");
        isSecondStreamTypeRequested = false;
        requestUrlAuth();
    }

    private void updateTapTargetToPlayButtonShownStatus() {
        tapTargetPreference.setIsPlayButtonShownForTheFirstTime(false);
    }

    /**
     * Sets the id and the current access token on every call, so a retry or a post-purchase
     * request reads the token again; the stream type is whatever the caller last set.
     */
    private void requestUrlAuth() {
        postGetUrlStreamRequest.setVideoId(String.valueOf(videoId));
        postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
        postGetUrlStreamRequest.callApi();
    }

    /**
     * Shown when the stream request reports that a purchase is needed. Yes opens PurchaseActivity
     * with the loaded detail, and a later PurchaseSuccessEvent for this id resumes the stream
     * request.
     */
    private void showPremiumMovieAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Premium Movie");
        builder.setMessage("Do you want to buy this movie?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        PurchaseActivity.start(DetailMovieActivity.this, detilVideo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> paramsInvalidMessage) {

    }

    /**
     * Skipped when the activity is finishing, so no views of a closing screen are updated.
     */
    @Override
    public void onGetVideoDetailSuccess(DetilVideoResponse response) {
        if (!isFinishing()) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            coordinatorLayout.setVisibility(View.VISIBLE);
            lnReviewPanel.setVisibility(View.GONE);
            // Stored before any use below; from here on, play, share and bookmark proceed.
            detilVideo = response.getDetilVideo();
            videoCategory = detilVideo.getCategoryCode();
            trackScreenView("android/" + "vod/detail/" + detilVideo.getId() + "/" + detilVideo.getTitle());
            getSupportActionBar().setTitle(getFormatterdTitle(detilVideo.getTitle()));
            loadImage(this, detilVideo.getPosterImg(), imgMovie);
            tvDuration.setText(detilVideo.getLength() + " min");
            tvPackageType.setText(getReadablePackageName(detilVideo.getPackageName()));
            tvSynopsis.setText(detilVideo.getDescription());
            tvSynopsis.setInterpolator(new OvershootInterpolator());
            tvSynopsis.setExpandInterpolator(new OvershootInterpolator());
            tvSynopsis.setCollapseInterpolator(new OvershootInterpolator());
            btnSynopsisMore.setVisibility(View.VISIBLE);
            btnSynopsisMore.setOnClickListener(this);
            tvGenre.setText(detilVideo.getGenre());
            // A price of "0", compared case-insensitively, shows "Free"; any other value is
            // normalized by Util and prefixed with "IDR".
            tvPrice.setText(detilVideo.getPrice().equalsIgnoreCase("0") ? "Free" : "IDR" + Util.getNormalizedPrice(detilVideo.getPrice()));
            // The optional sections appear only when their field is non-null and non-empty; the
            // trailer thumbnail reuses the poster image.
            if (!TextUtils.isEmpty(detilVideo.getTrailer())) {
                lnTrailer.setVisibility(View.VISIBLE);
                loadImage(this, detilVideo.getPosterImg(), imgTrailler);
                imgPlayTrailer.setOnClickListener(this);
            }
            if (!TextUtils.isEmpty(detilVideo.getActor())) {
                lnActor.setVisibility(View.VISIBLE);
                tvActor.setText(detilVideo.getActor());
            }
            if (!TextUtils.isEmpty(detilVideo.getDirector())) {
                lnDirector.setVisibility(View.VISIBLE);
                tvDirector.setText(detilVideo.getDirector());
            }

            // hide the "more" button when the synopsis already fits
            tvSynopsis.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after layout, when getLineCount reflects the wrapped text; for example,
                    // 4 lines hides the button, while 5 or more keeps it.
                    int lineCount = tvSynopsis.getLineCount();
                    if (lineCount < 5) {
                        btnSynopsisMore.setVisibility(View.GONE);
                    }
                }
            });
            // Scrolls back to the top once the content is filled.
            nvDetailMovie.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * Maps the codes PPV and SVOD, compared case-insensitively, to display names; any other code
     * is shown as received.
     */
    private String getReadablePackageName(String packageName) {
        if (packageName.equalsIgnoreCase("PPV"))
            return "Pay Per View";
        else if (packageName.equalsIgnoreCase("SVOD"))
            return "Pay Per Package";
        return packageName;
    }

    /**
     * Hides the content and shows the error state, whose retry button calls getVideoDetail again.
     */
    @Override
    public void onGetVideoDetailFailed(String errorMessage) {
        coordinatorLayout.setVisibility(View.GONE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        showErrorRequestMessage(multiStateView, errorMessage);
    }

    /**
     * An expired token restarts the app from the splash screen and closes this one.
     */
    @Override
    public void onTokenExpired() {
        SplashscreenActivity.start(this);
        finish();
    }

    /**
     * On the first reply with an rtmp URL, the stream type becomes "23", the flag is set and the
     * request is sent again, with the dialog still showing. On the second reply, or on any
     * non-rtmp URL, the dialog is dismissed and the player starts with the URL and the ad tag. An
     * empty URL ends with an error toast.
     */
    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse response) {
        if (!TextUtils.isEmpty(response.getPlayUrl())) {
            // an rtmp url is requested again once with the other stream type
            if (response.getPlayUrl().contains("rtmp") && !isSecondStreamTypeRequested) {
                postGetUrlStreamRequest.setStreamType("23");
                isSecondStreamTypeRequested = true;
                requestUrlAuth();
            } else {
                dismissProgressDialog();
                String screenName = "android/" + "vod/play/" + detilVideo.getId() + "/" + detilVideo.getTitle();

                VideoPlayerActivity.start(DetailMovieActivity.this,
                        String.valueOf(detilVideo.getId()),
                        detilVideo.getTitle(),
                        response.getPlayUrl(),
                        false,
                        response.getAds().getTag(),
                        screenName);
            }
        } else {
            dismissProgressDialog();
            Util.showToast(this, getString(R.string.error_unable_to_get_play_back_url));
        }
    }

    /**
     * Each failure path dismisses the progress dialog that requestToPlay left open before showing
     * the server message.
     */
    @Override
    public void onPostGetUrlStreamNeedLogin(String errorMessage) {
        dismissProgressDialog();
        Util.showToast(this, errorMessage);
        LoginActivity.start(this);
    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String errorMessage) {
        dismissProgressDialog();
        Util.showToast(this, errorMessage);
        showPremiumMovieAlertDialog();
    }

    @Override
    public void onPostGetUrlStreamFailed(String errorMessage) {
        dismissProgressDialog();
        Util.showToast(this, errorMessage);
    }

    /**
     * Delivered through EventBus after a purchase. Only a matching video id restarts the stream
     * request, which reuses the stream type and retry flag left by the last attempt.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onPurchaseSuccessEvent(PurchaseSuccessEvent event) {
        if (this.videoId == event.getVideoId()) {
            showProgressDialog("Authenticate");
            requestUrlAuth();
        }
    }


    /**
     * Unregisters before super, so no event is delivered to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Cancelling the progress dialog cancels the pending stream request, if one was created.
     */
    @Override
    public void onProgressDialogCancelled() {
        if (postGetUrlStreamRequest != null)
            postGetUrlStreamRequest.cancel();
    }

}
