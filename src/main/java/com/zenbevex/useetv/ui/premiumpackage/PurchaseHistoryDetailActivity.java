/*
 * Shows one purchase from the history list: its transaction fields, a comma-joined list of package
 * names, and a list of its packages. The purchase arrives as a Parcelable extra that start puts
 * in. Tapping a package of type CONCERT opens the concert detail for the first item tapped. For an
 * unpaid virtual-account purchase, a button asks for payment info and then opens the returned URL
 * or shows the message. The button's request and its two callbacks share the progress dialog.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.econcert.DetailEconcertActivity;
import com.zenbevex.useetv.ui.premiumpackage.adapter.PurchaseHistoryDetailAdapter;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryDetail;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryDetailItem;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryItem;
import com.zenbevex.useetvapi.request.purchase.GetPaymentInfoRequest;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryDetailActivity extends BaseActivity implements
        PurchaseHistoryDetailAdapter.OnPackageItemClickListener, GetPaymentInfoRequest.OnGetPaymentInfoListener {

    /**
     * The extra key that start writes and onCreate reads; both must use this same constant.
     */
    public static final String BUNDLE_KEY_PURCHASE_HISTORY_ITEM = "purchase_history_item";

    @BindView(R.id.tv_transaction_no)
    TextView tvTransactionNo;

    @BindView(R.id.tv_transaction_date)
    TextView tvTransactionDate;

    @BindView(R.id.tv_transaction_invoice_name)
    TextView tvTransactionInvoiceName;

    @BindView(R.id.tv_transaction_payment_type)
    TextView tvTransactionPaymentType;

    @BindView(R.id.tv_transaction_status)
    TextView tvTransactionStatus;

    @BindView(R.id.tv_transaction_package)
    TextView tvTransactionPackage;

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    @BindView(R.id.btn_payment_info)
    Button btnPaymentInfo;

    /**
     * Read once in onCreate and used again later by onPackageItemClicked.
     */
    private PurchaseHistoryItem purchaseHistoryItem;
    private PurchaseHistoryDetailAdapter adapter;
    /**
     * Stays null unless the payment button was set up in onCreate.
     */
    private GetPaymentInfoRequest getPaymentInfoRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history_detail);
        ButterKnife.bind(this);

        // track page view
        trackScreenView("android/purchase-detail");

        getSupportActionBar().setTitle("Purchase Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Assumes the screen was opened through start; without this extra the item is null and the
        // next lines fail.
        purchaseHistoryItem = getIntent().getParcelableExtra(BUNDLE_KEY_PURCHASE_HISTORY_ITEM);

        tvTransactionDate.setText(purchaseHistoryItem.getCreatedAt());
        tvTransactionInvoiceName.setText(purchaseHistoryItem.getInvoiceName());
        // This Utils is the premiumpackage helper, not ui.util.Util; a status outside 0 to 3 maps
        // to null.
        tvTransactionStatus.setText(Utils.getPaymentStatus(purchaseHistoryItem.getStatus()));
        tvTransactionNo.setText(purchaseHistoryItem.getTransNo());
        tvTransactionPaymentType.setText(purchaseHistoryItem.getPaymentType());

        // Joins the names with a comma and no space, so "Gold" and "Concert A" become
        // "Gold,Concert A". An empty package list gives an empty string.
        List<String> tmpPackageName = new ArrayList<>();
        for (PurchaseHistoryDetail purchaseHistoryDetail : purchaseHistoryItem.getPackageItems()) {
            tmpPackageName.add(purchaseHistoryDetail.getPackageName());
        }
        String packageNames = TextUtils.join(",", tmpPackageName);
        tvTransactionPackage.setText(packageNames);

        adapter = new PurchaseHistoryDetailAdapter();
        adapter.setOnPackageItemClickListener(this);
        adapter.setPurchaseHistoryDetails(purchaseHistoryItem.getPackageItems());
        rvItem.setHasFixedSize(true);
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvItem.setAdapter(adapter);

        // Hidden by default. It is shown only when the status is 0 (Unpaid) and the payment type
        // matches "va" in any letter case.
        btnPaymentInfo.setVisibility(View.GONE);
        if (purchaseHistoryItem.getStatus() == 0 && purchaseHistoryItem.getPaymentType().equalsIgnoreCase("va")) {
            btnPaymentInfo.setVisibility(View.VISIBLE);

            // The request is built once with the transaction number as the invoice; each button
            // press runs it again.
            getPaymentInfoRequest = new GetPaymentInfoRequest(this);
            getPaymentInfoRequest.setInvoice(purchaseHistoryItem.getTransNo());
            getPaymentInfoRequest.setOnGetPaymentInfoListener(this);
            btnPaymentInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog shown here is dismissed in both onGetPaymentInfoSuccess and
                    // onGetPaymentInfoFailed.
                    showProgressDialog(getString(R.string.common_progress_dialog_message));
                    getPaymentInfoRequest.callApi();
                }
            });
        }

    }

    public static void start(Context context, PurchaseHistoryItem purchaseHistoryItem) {
        Intent intent = new Intent(context, PurchaseHistoryDetailActivity.class);
        intent.putExtra(BUNDLE_KEY_PURCHASE_HISTORY_ITEM, purchaseHistoryItem);
        context.startActivity(intent);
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
    public void onPackageItemClicked(ArrayList<PurchaseHistoryDetailItem> items) {
        // Decides by the type of the first package in the purchase, not by the tapped row. Only
        // "CONCERT", in any letter case, does anything, and it opens the first detail item of the
        // tapped row.
        String packageType = purchaseHistoryItem.getPackageItems().get(0).getPackageType();
        if (packageType.equalsIgnoreCase("CONCERT")) {
            EconcertItem econcertItem = EconcertItem.transform(items.get(0));
            DetailEconcertActivity.start(this, econcertItem);
        }
    }

    @Override
    public void onGetPaymentInfoSuccess(String message, String url) {
        dismissProgressDialog();

        // A non-empty URL opens in a browser; otherwise the server message is shown as a toast.
        if (!TextUtils.isEmpty(url)) {
            Utils.openUrl(this, url);
        } else {
            Util.showToast(this, message);
        }
    }

    @Override
    public void onGetPaymentInfoFailed(String message) {
        dismissProgressDialog();

        Util.showToast(this, message);
    }
}
