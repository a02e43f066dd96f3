/*
 * Shows the signed-in user's purchase history as a list and routes each tapped entry to the screen
 * that fits its payment status. onCreate binds the views, sets up the action bar, builds the
 * RecyclerView and an adapter holding an empty list, then starts a history request with the user's
 * access token. The request reports back through the success or failure callback. Both callbacks
 * hide the progress bar, and success adds the returned items to the adapter. onDestroy cancels the
 * same request, and the adapter sends taps to onPurchaseHistoryClicked.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.econcert.DetailEconcertActivity;
import com.zenbevex.useetv.ui.premiumpackage.adapter.PurchaseHistoryAdapter;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryDetail;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryDetailItem;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryItem;
import com.zenbevex.useetvapi.request.purchase.GetPurchaseHistoryRequest;
import com.zenbevex.useetvapi.response.purchase.PaymentFinnetResponse;

import java.util.ArrayList;

public class PurchaseHistoryActivity extends BaseActivity implements
        GetPurchaseHistoryRequest.OnGetPurchaseHistoryCallback,
        PurchaseHistoryAdapter.OnPurchaseHistoryClickListener {

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Starts with an empty list from setAdapter and is filled only by onGetPurchaseHistorySuccess.
     */
    private PurchaseHistoryAdapter adapter;
    /**
     * Created in getPurchaseHistory during onCreate and cancelled in onDestroy.
     */
    private GetPurchaseHistoryRequest getPurchaseHistoryRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        // Must come after setContentView so the views with these ids exist; it fills rvHistory and
        // progressBar.
        ButterKnife.bind(this);

        // track page view
        trackScreenView("android/purchase_history");

        // The order matters: the layout manager and adapter must exist before the request starts,
        // because the success callback writes into the adapter.
        setUpActionBar();
        setRecyclerView();
        setAdapter();
        getPurchaseHistory();
    }

    private void setUpActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Transaction");
    }

    private void setAdapter() {
        adapter = new PurchaseHistoryAdapter();
        adapter.setOnPurchaseHistoryClickListener(this);
        // An empty list lets the success callback add results to it instead of replacing the
        // adapter.
        adapter.setPurchaseHistoryItems(new ArrayList<PurchaseHistoryItem>());
        rvHistory.setAdapter(adapter);
    }

    private void setRecyclerView() {
        rvHistory.setHasFixedSize(true);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void getPurchaseHistory() {
        getPurchaseHistoryRequest = new GetPurchaseHistoryRequest(this);
        getPurchaseHistoryRequest.setOnGetPurchaseHistoryCallback(this);
        getPurchaseHistoryRequest.setUserToken(userPreference.getAccessToken());
        // The result arrives later in onGetPurchaseHistorySuccess or onGetPurchaseHistoryFailed;
        // the progress bar stays visible until then.
        getPurchaseHistoryRequest.callApi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the history request started in onCreate when the screen is destroyed.
        getPurchaseHistoryRequest.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow only closes this screen; the item is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PurchaseHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onGetPurchaseHistorySuccess(ArrayList<PurchaseHistoryItem> purchaseHistoryItems) {
        progressBar.setVisibility(View.GONE);
        // Adds the results to the adapter's current list and then redraws everything, so items
        // received earlier are kept.
        adapter.getPurchaseHistoryItems().addAll(purchaseHistoryItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPurchaseHistoryFailed(String message) {
        progressBar.setVisibility(View.GONE);
        Util.showToast(this, message);
    }

    @Override
    public void onPurchaseHistoryClicked(PurchaseHistoryItem purchaseHistoryItem) {
        // Uses the status codes that Utils.getPaymentStatus names: 0 Unpaid reopens the
        // virtual-account payment screen, 1 Paid shows the detail screen, and 3 Expired opens the
        // concert detail. Status 2 and any other value do nothing.
        if (purchaseHistoryItem.getStatus() == 0) {
            // Builds the payment data on the device from the history entry instead of fetching it.
            // The discounts are zero, so the total paid and the total price are both the parsed
            // totalSummary. For example, "150000" gives 150000.0 for both.
            PaymentFinnetResponse response = new PaymentFinnetResponse();
            response.setTransNo(purchaseHistoryItem.getTransNo());
            response.setBankName("");
            response.setEmail(userPreference.getUsername());
            response.setExpiredDate(purchaseHistoryItem.getExpiredDate());
            response.setPaymentCode(purchaseHistoryItem.getGetVaNumber());
            response.setDiskon("0");
            response.setPotonganHarga(0);
            response.setTotalBayar(Double.parseDouble(purchaseHistoryItem.getTotalSummary()));
            response.setTotalDiscount(0);
            response.setTotalPrice(Double.parseDouble(purchaseHistoryItem.getTotalSummary()));

            // Assumes at least one package holding at least one detail item, and passes on only
            // that first detail item.
            EconcertItem econcertItem = EconcertItem.transform(
                    purchaseHistoryItem.getPackageItems().get(0).getPurchaseHistoryDetailItems().get(0));

            PaymentWithVAActivity.start(this, response, econcertItem);
        } else if (purchaseHistoryItem.getStatus() == 1) {
            PurchaseHistoryDetailActivity.start(this, purchaseHistoryItem);
        } else if (purchaseHistoryItem.getStatus() == 3) {
            // Checks only the detail list; the first package itself must still exist.
            if (!purchaseHistoryItem.getPackageItems().get(0).getPurchaseHistoryDetailItems().isEmpty()) {
                EconcertItem econcertItem = EconcertItem.transform(
                        purchaseHistoryItem.getPackageItems().get(0).getPurchaseHistoryDetailItems().get(0));

                DetailEconcertActivity.start(this, econcertItem);
            } else {
                Util.showToast(this, "No related data");
            }
        }

    }

}
