/*
 * Shows the concert screen: a rolling banner pager on top and a list of concert items below, both
 * filled from API requests whose callbacks land back on this activity. The banner is fetched once
 * in onCreate, while the list is fetched again on every onResume and replaces what the adapter
 * holds. List items send the user to details, login or payment; an item the user already owns asks
 * for a stream URL and opens the video player. Banner rolling is driven by a Timer whose task
 * posts a Runnable to the UI thread. The Timer is torn down in onStop and onDestroy and rebuilt in
 * onStart, and the position counter is shared across restarts.
 */
package com.zenbevex.useetv.ui.econcert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.adapter.BannerPagerAdapter;
import com.zenbevex.useetv.ui.adapter.EconcertAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.premiumpackage.PaymentOptionListActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.Banner;
import com.zenbevex.useetvapi.model.econcert.BannerItem;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetvapi.request.econcert.EconcertBannerRequest;
import com.zenbevex.useetvapi.request.econcert.EconcertListRequest;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class EconcertActivity extends BaseActivity implements EconcertListRequest.OnEconcertListListerner,
        EconcertAdapter.OnItemEconcertClickCallback, EconcertBannerRequest.OnEconcertBannerListener, PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_econcert)
    RecyclerView rvEconcert;
    @BindView(R.id.pager_banner)
    ViewPager pagerBanner;
    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.frame_banner)
    FrameLayout frameBanner;

    /**
     * Stays null until a banner response arrives, so onStart uses it as the sign that rolling may
     * be restarted; its size is where the roll wraps back to the first page.
     */
    private ArrayList<Banner> listBanner;
    /**
     * Index of the next page to scroll to, advanced by scrollRunnable; it is not reset on stop, so
     * rolling resumes where it left off.
     */
    private int currentBannerPosition = 0;

    private EconcertAdapter econcertAdapter;
    private EconcertListRequest econcertListRequest;

    private EconcertBannerRequest econcertBannerRequest;

    private PostGetUrlStreamRequest postGetUrlStreamRequest;

    private Timer timer;

    /**
     * Set by onItemPurchased before the stream request, because onPostGetUrlStreamSuccess reads
     * the event name from it rather than from the response.
     */
    private EconcertItem selectedEconcertItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_econcert);
        ButterKnife.bind(this);

        trackScreenView("android/econcert");

        setUpTitleBar();
        setUpRecyclerView();

        getEconcertBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the list is refreshed each
        // time the activity comes back to the foreground.
        getEconcertData();
    }

    private void getEconcertBanner() {
        if (econcertBannerRequest == null) {
            econcertBannerRequest = new EconcertBannerRequest(this);
        }
        econcertBannerRequest.setOnEconcertBannerListener(this);
        econcertBannerRequest.callApi();
    }

    private void getEconcertData() {
        showHideProgressbar(true);

        if (econcertListRequest == null) {
            econcertListRequest = new EconcertListRequest(this);
        }
        // The token is read again on each call, so a token saved while another screen was open,
        // such as the login screen, is used on the next resume.
        econcertListRequest.setUserToken(userPreference.getAccessToken());
        econcertListRequest.setOnEconcertListListerner(this);
        econcertListRequest.callApi();
    }

    private void setUpRecyclerView() {
        econcertAdapter = new EconcertAdapter();
        econcertAdapter.setOnItemEconcertClickCallback(this);
        econcertAdapter.setEconcertItems(new ArrayList<>());
        rvEconcert.setHasFixedSize(true);
        rvEconcert.setLayoutManager(new LinearLayoutManager(this));
        rvEconcert.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvEconcert.setAdapter(econcertAdapter);
    }

    private void setUpTitleBar() {
        getSupportActionBar().setTitle(getFormatterdTitle("Concert"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onEconcertListSuccess(ArrayList<EconcertItem> econcertItems) {
        showHideProgressbar(false);
        // Clearing first keeps repeated resumes from stacking the same items; an empty server list
        // leaves the adapter empty.
        if (econcertAdapter.getEconcertItems().size() > 0) {
            econcertAdapter.getEconcertItems().clear();
            econcertAdapter.notifyDataSetChanged();
        }
        econcertAdapter.getEconcertItems().addAll(econcertItems);
        econcertAdapter.notifyDataSetChanged();
    }

    private void showHideProgressbar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEconcertListFailed(String message) {
        showHideProgressbar(false);
        Util.showToast(this, message);
    }

    @Override
    public void onBuyTicketClicked(EconcertItem item) {
        // An empty or null access token means no one is logged in, so login comes before any
        // purchase.
        if (TextUtils.isEmpty(userPreference.getAccessToken())) {
            LoginActivity.start(this);
        } else {
            // Users whose login source matches UserPreference.SOURCE_INDIHOME are stopped with a
            // confirmation dialog instead of reaching payment.
            if (userPreference.getLoginSource().equalsIgnoreCase(UserPreference.SOURCE_INDIHOME)) {
                String message = "Please login with UseeTVGo Account";
                showLoginAlertDialog(message);
            } else {
                PaymentOptionListActivity.start(this, item);
            }
        }
    }

    @Override
    public void onItemClicked(EconcertItem item) {
        DetailEconcertActivity.start(this, item);
    }

    @Override
    public void onItemPurchased(EconcertItem item) {
        selectedEconcertItem = item;
        play(item);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, EconcertActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onEconcertBannerSuccess(ArrayList<BannerItem> banners) {
        showBanner(Banner.getBanners(banners));
    }

    @Override
    public void onEconcertBannerFailed(String message) {
        // listBanner stays null on failure, so onStart never starts rolling for a banner that was
        // never shown.
        frameBanner.setVisibility(View.GONE);
    }

    private void showBanner(ArrayList<Banner> banners) {
        // The response can arrive after the activity has begun finishing; in that case the views
        // and fragment manager are left alone.
        if (!isFinishing()) {
            if (listBanner == null) {
                listBanner = new ArrayList<>();
            }
            listBanner.addAll(banners);

            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(getSupportFragmentManager());
            bannerPagerAdapter.setEconcert(true);
            bannerPagerAdapter.setListBanner(banners);

            pagerBanner.setAdapter(bannerPagerAdapter);

            circleIndicator.setViewPager(pagerBanner);
            startBannerRolling();

            // ViewPager reports position as the page's offset from the centre, from -1 to 1.
            // Shifting an entering or leaving page by width times -position cancels the normal
            // slide, so the page fades in place. For example, at 0.25 it moves by -0.25 width and
            // gets alpha 0.75.
            pagerBanner.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    if (position <= -1.f || position >= 1.f) {
                        // It's out of the screen
                        page.setTranslationX(page.getWidth() * position);
                        page.setAlpha(0.f);
                    } else if (position == 0.f) {
                        // It's the current item
                        page.setTranslationX(page.getWidth() * position);
                        page.setAlpha(1.0f);
                    } else {
                        // It's either coming in or out
                        page.setTranslationX(page.getWidth() * -position);
                        page.setAlpha(1.0f - Math.abs(position));
                    }
                }
            });
        }
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled here, which
     * forces startBannerRolling to build fresh ones.
     */
    private void disableBannerRolling() {
        if (timer != null) {
            timer.cancel();
            bannerScrollTask.cancel();
            timer = null;
            bannerScrollTask = null;
        }
        if (scrollRunnable != null) {
            scrollRunnable = null;
        }
    }

    private TimerTask bannerScrollTask;
    private Runnable scrollRunnable;

    @Override
    protected void onDestroy() {
        disableBannerRolling();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        disableBannerRolling();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rolling resumes when the screen is shown again, once a banner has been loaded.
        if (listBanner != null && timer == null) {
            startBannerRolling();
        }
    }

    /**
     * Each object is built only if missing, so calling this while a timer is still live would
     * schedule the existing task again. onStart guards against that by checking that timer is
     * null.
     */
    private void startBannerRolling() {
        if (timer == null) {
            timer = new Timer();
        }
        if (scrollRunnable == null) {
            scrollRunnable = new Runnable() {

                @Override
                public void run() {
                    // With three banners the runnable shows pages 0, 1 and 2, and when the counter
                    // reaches 3 it wraps back to 0.
                    if (currentBannerPosition == listBanner.size()) {
                        currentBannerPosition = 0;
                    }
                    pagerBanner.setCurrentItem(currentBannerPosition, true);
                    currentBannerPosition = currentBannerPosition + 1;
                }
            };
        }
        if (bannerScrollTask == null) {
            bannerScrollTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, and ViewPager must be changed on
                    // the UI thread, so the scroll step is posted there.
                    runOnUiThread(scrollRunnable);
                }
            };
        }
        // The first scroll fires at once (delay 0), then every 20000 ms, so 20 seconds per page.
        timer.scheduleAtFixedRate(bannerScrollTask, 0, 20000);
    }

    private void play(EconcertItem econcertItem) {
        // The progress dialog opened here is dismissed by the success, need-login and failure
        // callbacks.
        showProgressDialog(getString(R.string.common_progress_dialog_message));
        // The request object and its listener are created once and reused; every field is set
        // again on each call, so no value carries over from the previous item.
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
        }
        postGetUrlStreamRequest.setContentType("event");
        postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
        postGetUrlStreamRequest.setVideoId(econcertItem.getEventId());
        postGetUrlStreamRequest.setContext(this);
        postGetUrlStreamRequest.setStreamType("25");
        postGetUrlStreamRequest.callApi();
    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse data) {
        dismissProgressDialog();
        String titleScreen = "android/econcert/" + selectedEconcertItem.getEventName();
        // The screen-tracking name joins the fixed prefix with the event name, e.g.
        // "android/econcert/" + "Live Show" gives "android/econcert/Live Show".
        VideoPlayerActivity.start(this, selectedEconcertItem.getEventName(), data.getPlayUrl(), false, null, titleScreen);
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String resultMessage) {
        dismissProgressDialog();
        Util.showToast(this, resultMessage);
        LoginActivity.start(this);
    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String resultMessage) {

    }

    @Override
    public void onPostGetUrlStreamFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> paramsError) {

    }

    /**
     * The dialog cannot be dismissed by tapping outside it. When the login source matches
     * SOURCE_INDIHOME, the positive button opens login and a negative button is added that just
     * cancels; for other sources only the positive button exists, and it only dismisses.
     */
    private void showLoginAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmation");
        builder.setMessage(message).setCancelable(false).setPositiveButton(
                R.string.dialog_option_yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        if (userPreference.getLoginSource().equalsIgnoreCase(UserPreference.SOURCE_INDIHOME)) {
                            LoginActivity.start(EconcertActivity.this);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
        if (userPreference.getLoginSource().equalsIgnoreCase(UserPreference.SOURCE_INDIHOME)) {
            builder.setNegativeButton(R.string.dialog_option_no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }
        AlertDialog alert = builder.create();
        alert.show();
    }
}
