/*
 * Web login screen that loads the URL passed in EXTRA_URL into a WebView and watches where
 * navigation goes. A progress dialog is shown at each page start and dismissed at each page finish
 * and in onDestroy. Navigation to the listed hosts is stopped in the WebView. For the
 * login-redirect hosts, the URL is returned to the caller as a RESULT_OK result under the key
 * "url", and the screen closes.
 */
package com.zenbevex.useetv.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;

public class IndihomeActivity extends BaseActivity {

    /**
     * Intent extra key for the start URL; if it is missing, the screen closes at once.
     */
    public static String EXTRA_URL = "extra_url";

    private WebView webView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indihome);
        trackScreenView("/indihome-login");
        getSupportActionBar().setTitle("Login with Indihome");
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL there is nothing to load, so the activity ends before the WebView is set
        // up.
        if (url == null) {
            Log.e("Indihome", "URL cannot be null");
            finish();
            return;
        }

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(url);
    }


    @Override
    protected void onDestroy() {
        // Closes any dialog still open from a page that was loading when the screen went away.
        dismissProgressDialog();
        super.onDestroy();
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog("Connect to Indihome Network");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissProgressDialog();
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Gateway URLs are swallowed: returning true keeps the WebView from loading them, and
            // only a log line is written.
            if (hasOrigin(url, "https", "api-gateway.example")) {
                Uri.parse(url);
                Log.d("URL", url);
                return true;
            } else if (hasOrigin(url, "http", "www.tv-portal.example") || hasOrigin(url, "https", "home-isp.example")) {
                // Login redirect reached: hand the URL back to the caller
                Uri.parse(url);
                Intent intent = new Intent();
                intent.putExtra("url", url);
                setResult(RESULT_OK, intent);
                Log.d("URL", url);
                finish();
                return true;
            }
            // Any other URL loads normally in the WebView.
            return false;
        }

        private boolean hasOrigin(String url, String scheme, String host) {
            Uri uri = Uri.parse(url);
            return scheme.equalsIgnoreCase(uri.getScheme()) && host.equalsIgnoreCase(uri.getHost());
        }
    }
}
