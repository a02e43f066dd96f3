/*
 * Shows the payment methods for one purchasable item and passes the chosen method on to checkout.
 * One of the three start overloads puts a package channel, a premium VOD item or an e-concert into
 * the intent, and onCreate reads it back. onCreate then sets up an empty list and asks
 * GetPaymentListRequest for the methods; the success callback fills the adapter. Tapping a row
 * calls onPaymentItemSelected, which opens CheckoutActivity for the stored item. While alive, the
 * screen is registered on the default EventBus, so a ClosePaymentOptionEvent, such as the one
 * PaymentWebviewActivity posts after a card payment, finishes it.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.ClosePaymentOptionEvent;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.premiumpackage.adapter.PaymentPackageAdapter;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;
import com.zenbevex.useetvapi.model.purchase.PaymentItem;
import com.zenbevex.useetvapi.model.purchase.PremiumVodItem;
import com.zenbevex.useetvapi.request.purchase.GetPaymentListRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentOptionListActivity extends BaseActivity implements GetPaymentListRequest.OnGetPaymentListListener, PaymentPackageAdapter.OnPaymentItemSelectedListener {

    /**
     * Each start overload sets exactly one of these three keys, and initIntent reads all three
     * back.
     */
    public static final String KEY_PACKAGE_CHANNEL = "package_channel";
    public static final String KEY_PREMIUM_VOD_ITEM = "premium_vod_item";
    public static final String KEY_ECONCERT = "econcert";
    private PaymentPackageAdapter adapter;
    private GetPaymentListRequest getPaymentListRequest;
    private PackageChannel packageChannel;
    private PremiumVodItem premiumVodItem;
    private EconcertItem econcertItem;

    @BindView(R.id.rv_payment)
    RecyclerView rvPayment;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_option_list);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this registration, onCloseEvent never
        // receives ClosePaymentOptionEvent.
        EventBus.getDefault().register(this);
        trackScreenView("android/paymentoptions");
        // initIntent must run before any item field is read. initRecyclerView must run before
        // initRequest, because the success callback appends to the list that initRecyclerView
        // hands to the adapter.
        initIntent();
        initToolbar();
        initRecyclerView();
        initRequest();
    }

    private void initRequest() {
        // The request object is created once and then reused. The listener is set again on every
        // call, and the progress bar stays visible until one of the two callbacks hides it.
        if (getPaymentListRequest == null) {
            getPaymentListRequest = new GetPaymentListRequest(this);
        }
        getPaymentListRequest.setOnGetPaymentListListener(this);
        showProgressBar(true);
        getPaymentListRequest.callApi();
    }

    private void initIntent() {
        // A key that was not put into the intent yields null. onPaymentItemSelected relies on
        // those nulls to tell which kind of item is being bought.
        packageChannel = getIntent().getParcelableExtra(KEY_PACKAGE_CHANNEL);
        premiumVodItem = getIntent().getParcelableExtra(KEY_PREMIUM_VOD_ITEM);
        econcertItem = getIntent().getParcelableExtra(KEY_ECONCERT);
    }

    private void initToolbar() {
        getSupportActionBar().setTitle(getFormatterdTitle("Choose Payment"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initRecyclerView() {
        rvPayment.setHasFixedSize(true);
        rvPayment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaymentPackageAdapter();
        adapter.setOnPaymentItemSelectedListener(this);
        // The list starts empty and is filled in place by onGetPaymentListSuccess rather than
        // being replaced.
        adapter.setPaymentItems(new ArrayList<>());
        rvPayment.setAdapter(adapter);
    }

    private void showProgressBar(boolean show) {
        progressBar.setVisibility(show ? ProgressBar.VISIBLE : ProgressBar.GONE);
    }

    @Override
    public void onPaymentItemSelected(PaymentItem paymentItem) {
        // Every non-null item starts a checkout with the chosen payment method. Because each start
        // overload sets only one key, a normal launch has exactly one non-null item.
        if (packageChannel != null)
            CheckoutActivity.start(this, packageChannel, paymentItem);
        if (premiumVodItem != null)
            CheckoutActivity.start(this, premiumVodItem, paymentItem);
        if (econcertItem != null)
            CheckoutActivity.start(this, econcertItem, paymentItem);
    }

    @Override
    public void onGetPaymentListSuccess(ArrayList<PaymentItem> paymentItems) {
        showProgressBar(false);
        adapter.getPaymentItems().addAll(paymentItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPaymentListFailed(String message) {
        showProgressBar(false);
        Util.showToast(this, message);
    }


    /**
     * Opens the option list for a channel package; the other two overloads do the same for a
     * premium VOD item or an e-concert.
     */
    public static void start(Context context, PackageChannel packageChannel) {
        Intent intent = new Intent(context, PaymentOptionListActivity.class);
        intent.putExtra(KEY_PACKAGE_CHANNEL, packageChannel);
        context.startActivity(intent);
    }

    public static void start(Context context, PremiumVodItem premiumVodItem) {
        Intent intent = new Intent(context, PaymentOptionListActivity.class);
        intent.putExtra(KEY_PREMIUM_VOD_ITEM, premiumVodItem);
        context.startActivity(intent);
    }

    public static void start(Context context, EconcertItem econcertItem) {
        Intent intent = new Intent(context, PaymentOptionListActivity.class);
        intent.putExtra(KEY_ECONCERT, econcertItem);
        context.startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so no close event reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, whichever thread posted it, so finish
     * runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(ClosePaymentOptionEvent event) {
        finish();
    }
}
