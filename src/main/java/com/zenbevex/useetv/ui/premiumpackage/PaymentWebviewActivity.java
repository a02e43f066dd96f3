/*
 * Loads a card-payment page in a WebView and watches for the gateway's success address. start
 * packs the page URL, the PaymentItem and the e-concert into the intent. onCreate reads them,
 * enables JavaScript and DOM storage, and loads the URL through PaymentWebView, which shows or
 * hides the ln_progress overlay as pages start, finish or fail. When a page whose URL begins with
 * the success prefix starts loading, a dialog appears that cannot be cancelled. Its OK button
 * opens DetailEconcertActivity, posts ClosePaymentOptionEvent so the option list finishes, and
 * closes this screen.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.ClosePaymentOptionEvent;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.econcert.DetailEconcertActivity;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.model.purchase.PaymentItem;

import org.greenrobot.eventbus.EventBus;

public class PaymentWebviewActivity extends BaseActivity {

    /**
     * Log tag for the URLs reported by the page callbacks.
     */
    public static final String PAYMENT_WITH_CC = "PaymentWithCC";
    public static final String KEY_PAYMENT_ITEM = "PaymentItem";
    public static final String KEY_PAYMENT_URL = "payment_url";
    public static final String KEY_CONCERT_ITEM = "key_concertItem";
    private String paymentUrl;
    private PaymentItem paymentItem;
    private EconcertItem econcertItem;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ln_progress)
    LinearLayout lnProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_webview);
        ButterKnife.bind(this);
        trackScreenView("android/paymentwithCC");
        getSupportActionBar().setTitle(getFormatterdTitle("Payment"));
        paymentUrl = getIntent().getStringExtra(KEY_PAYMENT_URL);
        paymentItem = getIntent().getParcelableExtra(KEY_PAYMENT_ITEM);
        econcertItem = getIntent().getParcelableExtra(KEY_CONCERT_ITEM);
        // With these settings the loaded page can run scripts, use DOM storage and show zoom
        // controls.
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The custom client keeps navigation inside this WebView and drives the overlay and the
        // success check.
        webView.setWebViewClient(new PaymentWebView());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(paymentUrl);

    }

    public static void start(Context context, String paymentUrl, EconcertItem econcertItem, PaymentItem paymentItem) {
        Intent intent = new Intent(context, PaymentWebviewActivity.class);
        intent.putExtra(KEY_CONCERT_ITEM, econcertItem);
        intent.putExtra(KEY_PAYMENT_URL, paymentUrl);
        intent.putExtra(KEY_PAYMENT_ITEM, paymentItem);
        context.startActivity(intent);
    }


    private class PaymentWebView extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The overlay is shown at every page start, including each redirect the gateway makes.
            showHideProgressBar(true);
            Log.d(PAYMENT_WITH_CC, url);
            // The gateway redirects to this page once the card payment has gone through
            if (url != null && url.startsWith("https://api.streaming.example/V3/payment/credicard/sukses")) {
                // Relies on the PaymentItem extra being present, because its payment method name
                // is placed into the message.
                showSuccessPaymentDialog("Payment Success", "Thank you, your payment with " + paymentItem.getPaymentMethod() + " is already succeed");
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the overlay once any page, redirect target included, has finished loading.
            showHideProgressBar(false);
            Log.d(PAYMENT_WITH_CC, url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only the overlay is hidden; the WebView is left on whatever it managed to show.
            super.onReceivedError(view, request, error);
            showHideProgressBar(false);
            Log.d("Webview", "Error");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient behaviour cancels the load on a certificate error, so the
            // page is not shown. Only the overlay is updated here.
            super.onReceivedSslError(view, handler, error);
            showHideProgressBar(false);
            Log.d("Webview", "SSL Error");
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            showHideProgressBar(false);
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * Toggles the visibility of the ln_progress layout, which wraps the progress indicator.
     */
    private void showHideProgressBar(boolean show) {
        if (show) {
            lnProgress.setVisibility(LinearLayout.VISIBLE);
        } else {
            lnProgress.setVisibility(LinearLayout.GONE);
        }
    }

    /**
     * setCancelable(false) means back or an outside tap cannot dismiss the dialog; the user must
     * press OK.
     */
    private void showSuccessPaymentDialog(String title, String message) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens the concert detail screen first, then closes the option list through the
                // bus, then finishes this screen, so the user lands on the detail page.
                DetailEconcertActivity.start(PaymentWebviewActivity.this, econcertItem);
                EventBus.getDefault().post(new ClosePaymentOptionEvent());
                finish();
            }
        });
        final android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
