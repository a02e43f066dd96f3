/*
 * Shows the concert FAQ in a WebView. On create it asks EconcertFaqRequest for the page address;
 * the success callback loads that URL, and the WebViewClient shows the progress bar while each
 * page starts and hides it when it finishes. A failed request hides the bar and shows the message
 * as a toast.
 */
package com.zenbevex.useetv.ui.econcert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.request.econcert.EconcertFaqRequest;

public class EconcertFaqActivity extends BaseActivity implements EconcertFaqRequest.OnGetFaqListener {
    @BindView(R.id.wv_faq)
    WebView wvFaq;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private EconcertFaqRequest econcertFaqRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_econcert_faq);
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("FAQ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // JavaScript is switched on and file URLs may read other file URLs, so the loaded page can
        // run scripts and, when loaded from file, reach sibling files.
        wvFaq.getSettings().setJavaScriptEnabled(true);
        wvFaq.getSettings().setAllowFileAccessFromFileURLs(true);
        wvFaq.setWebViewClient(new CustomWebView());

        // The bar is shown before the request starts and is hidden by either callback, so it stays
        // visible until the URL arrives or the call fails.
        showHideProgressBar(true);
        if (econcertFaqRequest == null) {
            econcertFaqRequest = new EconcertFaqRequest(this);
        }
        econcertFaqRequest.setOnGetFaqListener(this);
        econcertFaqRequest.callApi();
    }

    /**
     * Each page load, including links followed inside the view, shows the bar again at
     * onPageStarted and hides it at onPageFinished.
     */
    class CustomWebView extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showHideProgressBar(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showHideProgressBar(false);
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onGetFaqSuccess(String url) {
        showHideProgressBar(false);
        wvFaq.loadUrl(url);
    }

    @Override
    public void onGetFaqFailed(String message) {
        showHideProgressBar(false);
        Util.showToast(this, message);
    }

    /**
     * The null check lets late callbacks from the request or the WebView run without effect once
     * the bound view is gone.
     */
    private void showHideProgressBar(boolean isShow) {
        if (progressbar != null) {
            if (isShow) {
                progressbar.setVisibility(View.VISIBLE);
            } else {
                progressbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, EconcertFaqActivity.class);
        context.startActivity(starter);
    }
}
