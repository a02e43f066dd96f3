/*
 * Shows a Twitter login page in a WebView and returns the OAuth verifier once the page redirects
 * to the app's callback URL. The start URL comes in the EXTRA_URL extra. The verifier goes back
 * with RESULT_OK as an extra whose key is the same string resource used as its query parameter
 * name.
 */
package com.zenbevex.useetv.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;

public class TwitterWebViewActivity extends BaseActivity {

    public static String EXTRA_URL = "extra_url";
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter_webview);

        trackScreenView("/login-twitter");

        setTitle(getFormatterdTitle("Login with Twitter"));

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            Log.e("Twitter","URL cannot be null");
            finish();
        }

        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(url);
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String requestedUrl) {
            // Matching is by substring, so any URL containing the callback address counts.
            // Returning true keeps the WebView from loading the callback itself, and false lets
            // every other URL load in place.
            if (requestedUrl.contains(getResources().getString(R.string.twitter_callback_url))) {
                Uri uri = Uri.parse(requestedUrl);
                String oauthVerifier = uri.getQueryParameter(getString(R.string.twitter_oauth_verifier));
                Intent returnIntent = new Intent();
                returnIntent.putExtra(getString(R.string.twitter_oauth_verifier), oauthVerifier);
                setResult(RESULT_OK, returnIntent);
                finish();
                return true;
            }
            return false;
        }
    }
}
