/*
 * Shows the virtual-account payment details from a PaymentFinnetResponse and lets the user copy
 * the payment code or fetch a payment link. A start overload puts that response plus one package
 * channel, premium VOD item or e-concert into the intent. onCreate reads them and picks one bind
 * method based on which item is present. That method fills the title, description, total,
 * discount, grand total, bank code, bank name and transaction number. The Payment Info button
 * calls GetPaymentInfoRequest with the transaction number as the invoice. Its callbacks close the
 * progress dialog and then either pass the returned URL on or show the error.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.premiumpackage.adapter.PremiumChannelsAdapter;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;
import com.zenbevex.useetvapi.model.purchase.PremiumVodItem;
import com.zenbevex.useetvapi.request.purchase.GetPaymentInfoRequest;
import com.zenbevex.useetvapi.response.purchase.PaymentFinnetResponse;

public class PaymentWithVAActivity extends BaseActivity implements GetPaymentInfoRequest.OnGetPaymentInfoListener {

    /**
     * These keys must match those used by the start overloads below. Every overload puts the
     * payment response, together with exactly one item.
     */
    public static String KEY_PACKAGE_CHANNEL = "package_channel";
    public static String KEY_PAYMENT_FINNET_RESPONSE = "payment_response";
    public static final String KEY_PREMIUM_VOD = "premium_vod";
    public static final String KEY_ECONCERT = "econcert";
    private PackageChannel packageChannel;
    private PremiumVodItem premiumVodItem;
    private EconcertItem econcertItem;
    private PremiumChannelsAdapter adapter;
    private PaymentFinnetResponse paymentFinnetResponse;
    private GetPaymentInfoRequest getPaymentInfoRequest;


    @BindView(R.id.tv_package_title)
    TextView tvPackageTitle;
    @BindView(R.id.tv_package_description)
    TextView tvPackageDescription;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_grand_total)
    TextView tvGrandTotal;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.rv_channels)
    RecyclerView rvChannels;
    @BindView(R.id.tv_channels)
    TextView tvChannels;
    @BindView(R.id.tv_transaction_no)
    TextView tvTransactionNo;
    @BindView(R.id.btn_payment_info)
    Button btnPaymentInfo;
    @BindView(R.id.btn_copy)
    Button btnCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_with_va);
        ButterKnife.bind(this);
        trackScreenView("android/paymentwithVA");
        initToolbar();
        initIntent();

        // The package takes precedence, then the e-concert. VOD is the fallback whenever neither
        // of the other two is present, so in that case premiumVodItem must have been supplied.
        if (packageChannel != null) {
            initRecyclerView();
            bindDataPackageTVOD();
        } else if (econcertItem != null) {
            bindDataEconcert();
        } else {
            bindDataVOD();
        }

        // Reads the transaction number from the payment response, so it must run after initIntent.
        // Every start overload supplies that response.
        initPaymentInfo();

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the displayed payment code, with surrounding whitespace trimmed, as plain
                // text under the label "paymentcode".
                ClipData clipData = ClipData.newPlainText("paymentcode", tvBankCode.getText().toString().trim());
                clipboardManager.setPrimaryClip(clipData);
                Util.showToast(PaymentWithVAActivity.this, "Payment Code Copied");
            }
        });
    }

    private void initPaymentInfo() {
        getPaymentInfoRequest = new GetPaymentInfoRequest(this);
        getPaymentInfoRequest.setOnGetPaymentInfoListener(this);
        // The invoice is set once from the transaction number, and every later button press reuses
        // this same request.
        getPaymentInfoRequest.setInvoice(paymentFinnetResponse.getTransNo());
        btnPaymentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A progress dialog is shown for each press and dismissed by whichever callback
                // answers.
                showProgressDialog(getString(R.string.common_progress_dialog_message));
                getPaymentInfoRequest.callApi();

            }
        });
    }

    private void bindDataPackageTVOD() {
        // For packages, the channel grid and its label are hidden, and only the package name and
        // description are shown above the totals.
        rvChannels.setVisibility(View.GONE);
        tvChannels.setVisibility(View.GONE);
        tvPackageTitle.setText(packageChannel.getPackageName());
        tvPackageDescription.setText(packageChannel.getPackageDescription());
        // All three price lines come from the response: total price, total discount, and the
        // amount due from getTotalBayar.
        tvTotalPrice.setText(Util.formatPrice(this, paymentFinnetResponse.getTotalPrice()) + "");
        tvDiscount.setText(Util.formatPrice(this, paymentFinnetResponse.getTotalDiscount()) + "");
        tvGrandTotal.setText(Util.formatPrice(this, paymentFinnetResponse.getTotalBayar()) + "");
        tvBankCode.setText(paymentFinnetResponse.getPaymentCode());
        tvBankName.setText(paymentFinnetResponse.getBankName());
        tvTransactionNo.setText(paymentFinnetResponse.getTransNo());
    }

    private void bindDataEconcert() {
        tvPackageTitle.setText(econcertItem.getEventName());
        tvPackageDescription.setText(econcertItem.getEventDesc());
        tvTotalPrice.setText(Util.formatPrice(this, paymentFinnetResponse.getTotalPrice()) + "");
        tvDiscount.setText(Util.formatPrice(this, paymentFinnetResponse.getTotalDiscount()) + "");
        tvGrandTotal.setText(Util.formatPrice(this, paymentFinnetResponse.getTotalBayar()) + "");
        tvBankCode.setText(paymentFinnetResponse.getPaymentCode());
        tvBankName.setText(paymentFinnetResponse.getBankName());
        // Only the e-concert path also fills tvPayment, and it uses the bank name for it.
        tvPayment.setText(paymentFinnetResponse.getBankName());
        tvTransactionNo.setText(paymentFinnetResponse.getTransNo());
    }

    private void bindDataVOD() {
        tvPackageTitle.setText(premiumVodItem.getVodName());
        // The description shows the VOD price, which is parsed from a string. For example, "25000"
        // becomes 25000.0 before formatting; a non-numeric value throws NumberFormatException.
        tvPackageDescription.setText(Util.formatPrice(this, Double.parseDouble(premiumVodItem.getVodPrice())));
        tvTotalPrice.setText(Util.formatPrice(this, paymentFinnetResponse.getTotalPrice()) + "");
        tvDiscount.setText(Util.formatPrice(this, paymentFinnetResponse.getTotalDiscount()) + "");
        tvGrandTotal.setText(Util.formatPrice(this, paymentFinnetResponse.getTotalBayar()) + "");
        tvBankCode.setText(paymentFinnetResponse.getPaymentCode());
        tvBankName.setText(paymentFinnetResponse.getBankName());
        tvTransactionNo.setText(paymentFinnetResponse.getTransNo());
    }

    private void initToolbar() {
        getSupportActionBar().setTitle("Payment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initIntent() {
        packageChannel = getIntent().getParcelableExtra(KEY_PACKAGE_CHANNEL);
        paymentFinnetResponse = getIntent().getParcelableExtra(KEY_PAYMENT_FINNET_RESPONSE);
        premiumVodItem = getIntent().getParcelableExtra(KEY_PREMIUM_VOD);
        econcertItem = getIntent().getParcelableExtra(KEY_ECONCERT);
    }

    /**
     * Lays out the package's TV channels four per row, so 10 channels take 3 rows of 4, 4 and 2.
     */
    private void initRecyclerView() {
        adapter = new PremiumChannelsAdapter();
        adapter.setPackageTvChannels(packageChannel.getTvChannels());
        rvChannels.setHasFixedSize(true);
        rvChannels.setLayoutManager(new GridLayoutManager(this, 4));
        rvChannels.setAdapter(adapter);
    }


    /**
     * Opens the screen for a channel package; the next two overloads do the same for a premium VOD
     * item or an e-concert.
     */
    public static void start(Context context, PaymentFinnetResponse paymentFinnetResponse, PackageChannel packageChannel) {
        Intent intent = new Intent(context, PaymentWithVAActivity.class);
        intent.putExtra(KEY_PACKAGE_CHANNEL, packageChannel);
        intent.putExtra(KEY_PAYMENT_FINNET_RESPONSE, paymentFinnetResponse);
        context.startActivity(intent);
    }

    public static void start(Context context, PaymentFinnetResponse paymentFinnetResponse, PremiumVodItem premiumVodItem) {
        Intent intent = new Intent(context, PaymentWithVAActivity.class);
        intent.putExtra(KEY_PREMIUM_VOD, premiumVodItem);
        intent.putExtra(KEY_PAYMENT_FINNET_RESPONSE, paymentFinnetResponse);
        context.startActivity(intent);
    }

    public static void start(Context context, PaymentFinnetResponse paymentFinnetResponse, EconcertItem econcertItem) {
        Intent intent = new Intent(context, PaymentWithVAActivity.class);
        intent.putExtra(KEY_ECONCERT, econcertItem);
        intent.putExtra(KEY_PAYMENT_FINNET_RESPONSE, paymentFinnetResponse);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen; the item still reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGetPaymentInfoSuccess(String transNo, String paymentUrl) {
        // Closes the dialog opened by the button and hands the returned paymentUrl to
        // Utils.openUrl.
        dismissProgressDialog();
        Utils.openUrl(this, paymentUrl);
    }

    @Override
    public void onGetPaymentInfoFailed(String message) {
        // On failure the dialog is closed and the message is shown as a toast; the details on
        // screen stay as they are.
        dismissProgressDialog();
        Util.showToast(this, message);
    }
}
