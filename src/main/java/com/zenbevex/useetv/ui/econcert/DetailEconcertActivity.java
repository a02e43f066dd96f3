/*
 * Shows one concert event's details and lets the user buy a ticket for it or play its stream. The
 * event arrives either as a parcelable item in the launching intent or as an id, in which case a
 * list request fetches it and the first result is bound. bindData fills the views, enables the
 * buttons and then asks the server whether the user has already bought the event. A positive
 * answer calls onItemPurchased, which sets isPurchased and relabels the button "Play". The
 * purchase button then requests a stream URL and opens the video player. Request objects are
 * created lazily and reused, and the list and purchase-check requests are cancelled in onDestroy.
 */
package com.zenbevex.useetv.ui.econcert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.premiumpackage.PaymentOptionListActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetvapi.request.econcert.EconcertCheckPurchasingRequest;
import com.zenbevex.useetvapi.request.econcert.EconcertListRequest;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailEconcertActivity extends BaseActivity implements View.OnClickListener, EconcertCheckPurchasingRequest.OnEconcertCheckPurchasingListener, PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, EconcertListRequest.OnEconcertListListerner {
    /**
     * Intent extra keys. start() sets only KEY_ECONCERT, so onCreate's id branch runs only when a
     * caller supplies KEY_ECONCERT_ID itself.
     */
    public static String KEY_ECONCERT = "Econcert";
    public static String KEY_ECONCERT_ID = "EconcertId";

    @BindView(R.id.img_econcert)
    ImageView imgEconcert;

    @BindView(R.id.tv_econcert_title)
    TextView tvEconcertTitle;

    @BindView(R.id.tv_econcert_date)
    TextView tvEconcertDate;

    @BindView(R.id.tv_econcert_time)
    TextView tvEconcertTime;

    @BindView(R.id.tv_econcert_price)
    TextView tvEconcertPrice;

    @BindView(R.id.btn_purchase_ticket)
    Button btnPurchaseTicket;

    @BindView(R.id.tv_econcert_description)
    TextView tvEconcertDescription;

    @BindView(R.id.tv_econcert_faq)
    TextView tvEconcertFaq;

    @BindView(R.id.btn_faq)
    Button btnFaq;

    @BindView(R.id.btn_helpdesk)
    Button btnHelpDesk;

    /**
     * Null until the intent or the list response supplies it; bindData, onClick and play all
     * dereference it.
     */
    private EconcertItem econcertItem;
    private EconcertCheckPurchasingRequest checkPurchasingRequest;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;
    private EconcertListRequest econcertListRequest;
    private String econcertId;

    /**
     * Set only by onItemPurchased; onClick ORs it with the item's own flag, so either one unlocks
     * playback.
     */
    private boolean isPurchased = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_econcert);
        ButterKnife.bind(this);
        // initIntent must run before this branch. A parcelable item wins over an id; with neither,
        // nothing is bound and no click listeners are set, so the buttons do nothing.
        initIntent();
        setUpActionBar();
        if (econcertItem != null) {
            bindData();
        } else if (!TextUtils.isEmpty(econcertId)) {
            getEconcertById(econcertId);
        }


    }

    private void getEconcertById(String id) {
        // Dismissed in both list callbacks, on success and on failure.
        showProgressDialog(getString(R.string.common_progress_dialog_message));
        // The request is reused across calls, so id, listener and token are set again each time.
        if (econcertListRequest == null) {
            econcertListRequest = new EconcertListRequest(this);
        }
        econcertListRequest.setId(id);
        econcertListRequest.setOnEconcertListListerner(this);
        econcertListRequest.setUserToken(userPreference.getAccessToken());
        econcertListRequest.callApi();
    }

    private void checkPurchasing() {
        // Without an access token no check is sent, and the purchase state rests on the item's
        // flag alone.
        if (!TextUtils.isEmpty(userPreference.getAccessToken())) {
            // The listener is attached only when the request is created, because the object is
            // then reused.
            if (checkPurchasingRequest == null) {
                checkPurchasingRequest = new EconcertCheckPurchasingRequest(this);
                checkPurchasingRequest.setOnEconcertCheckPurchasingListener(this);
            }
            checkPurchasingRequest.setEventId(econcertItem.getEventId());
            checkPurchasingRequest.setUserToken(userPreference.getAccessToken());
            checkPurchasingRequest.callApi();
        }

    }

    private void bindData() {
        trackScreenView("android/econcert/detail/" + econcertItem.getEventName());
        Glide.with(this).load("https://images.media-host.example/" + econcertItem.getBigImage2())
                .placeholder(R.drawable.default_image_landscape)
                .into(imgEconcert);

        tvEconcertTitle.setText(econcertItem.getEventName());
        // Only the text before the first space is formatted, which is the date part of a "date
        // time" string.
        tvEconcertDate.setText(Util.getReadableDate(econcertItem.getStartDate().split(" ")[0]));
        // Shown as start time and end time joined by a hyphen.
        tvEconcertTime.setText(Util.getTimeFromDate(econcertItem.getStartDate()) + "-" + Util.getTimeFromDate(econcertItem.getEndDate()));
        // The price arrives as a string and is parsed to a double before formatting.
        tvEconcertPrice.setText(Util.formatPrice(this, Double.parseDouble(econcertItem.getPrice())));

        // Listeners are registered only here, after the item is known, so taps before the data
        // loads are ignored.
        btnPurchaseTicket.setOnClickListener(this);
        btnFaq.setOnClickListener(this);
        btnHelpDesk.setOnClickListener(this);

        tvEconcertDescription.setText(econcertItem.getEventDesc());

        // The item's own flag shows "Play" at once; the server check that follows can also set it.
        if (econcertItem.isPurchased()) {
            onItemPurchased();
        }
        checkPurchasing();
    }

    private void setUpActionBar() {
        getSupportActionBar().setTitle("Detail Concert");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initIntent() {
        econcertItem = getIntent().getParcelableExtra(KEY_ECONCERT);
        econcertId = getIntent().getStringExtra(KEY_ECONCERT_ID);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_purchase_ticket) {
            // No token sends the user to login; otherwise the tap leads to purchase or playback.
            if (TextUtils.isEmpty(userPreference.getAccessToken())) {
                LoginActivity.start(this);
            } else {
                if (!isPurchased && !econcertItem.isPurchased()) {
                    // This is not purchased yet

                    if (econcertItem.getStatus().equalsIgnoreCase("purchase")) {
                        PaymentOptionListActivity.start(this, econcertItem);
                    } else if (econcertItem.getStatus().equalsIgnoreCase("close")) {
                        Util.showToast(this, "This Event is already closed");
                    } else {
                        Util.showToast(this, "Event is not open yet");
                    }
                } else {
                    // Streaming
                    play();
                }

            }
        }

        if (v.getId() == R.id.btn_faq) {
            EconcertFaqActivity.start(this);
        }

        if (v.getId() == R.id.btn_helpdesk) {
            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed, so
            // no call permission is needed.
            Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000000"));
            startActivity(intentDial);
        }
    }

    public static void start(Context context, EconcertItem econcertItem) {
        Intent i = new Intent(context, DetailEconcertActivity.class);
        i.putExtra(KEY_ECONCERT, econcertItem);
        context.startActivity(i);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the event is still passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                DetailEconcertActivity.this.finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemPurchased() {
        isPurchased = true;
        setButtonText();

    }

    private void setButtonText() {
        btnPurchaseTicket.setText("Play");
    }

    @Override
    public void onItemPurchasedError(String message) {
        // Skips the dialog while the activity is finishing, when the window may already be gone.
        if (!isFinishing()) {
            // For this one login source a fixed message replaces the server's text.
            if (userPreference.getLoginSource().equalsIgnoreCase(UserPreference.SOURCE_INDIHOME)) {
                showLoginAlertDialog("Please login with UseeTVGo Account");
            } else {
                showLoginAlertDialog(message);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (econcertListRequest != null) {
            econcertListRequest.cancel();
        }
        if (checkPurchasingRequest != null) {
            checkPurchasingRequest.cancel();
        }
    }

    private void play() {
        // The request asks for content type "event" with the event id as the video id; the
        // listener is set only once, and the success, need-login and failed callbacks dismiss the
        // dialog.
        showProgressDialog(getString(R.string.common_progress_dialog_message));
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
    public void onPostGetUrlStreamSuccess(UrlStreamResponse urlStreamResponse) {
        dismissProgressDialog();
        // The tracking path omits the "detail/" segment used by bindData, which keeps player views
        // apart from detail views.
        String trackScreen = "android/econcert/" + econcertItem.getEventName();

        // The player receives the event name as its title and the play URL from the response.
        VideoPlayerActivity.start(this, econcertItem.getEventName(), urlStreamResponse.getPlayUrl(), false,null,trackScreen);


    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String message) {

    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {
        if (!isFinishing()) {
            dismissProgressDialog();
            Util.showToast(this, message);
            LoginActivity.start(this);
        }
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onPostGetUrlStreamFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. For the one login source, Ok opens
     * login and a No button cancels. For other sources, Ok only dismisses it.
     */
    private void showLoginAlertDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmation");
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (userPreference.getLoginSource().equalsIgnoreCase(UserPreference.SOURCE_INDIHOME)) {
                            LoginActivity.start(DetailEconcertActivity.this);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
        if (userPreference.getLoginSource().equalsIgnoreCase(UserPreference.SOURCE_INDIHOME)) {
            builder.setNegativeButton(R.string.dialog_option_no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }


        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> invalidParams) {

    }

    @Override
    public void onEconcertListSuccess(ArrayList<EconcertItem> econcertItems) {
        dismissProgressDialog();
        // Only the first result is used, since the request was narrowed by the id from the intent.
        econcertItem = econcertItems.get(0);
        bindData();
    }

    @Override
    public void onEconcertListFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
        // On failure the screen closes, because there is no event to show.
        finish();
    }
}
