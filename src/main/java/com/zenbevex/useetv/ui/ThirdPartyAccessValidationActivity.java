/*
 * Takes an account identifier from the query of the URI that opened this activity, gets an
 * application token, then asks the server to validate that identifier. The order is fixed:
 * idString is set in onCreate, and the validation request is built only in
 * onGetApplicationTokenSuccess. A successful validation stores the returned session and user
 * details and opens the main screen. Any failure hides the progress bar and shows a fixed
 * connection error text.
 */
package com.zenbevex.useetv.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetvapi.request.GetApplicationTokenRequest;
import com.zenbevex.useetvapi.request.PostThirdPartyAccessValidationRequest;
import com.zenbevex.useetvapi.response.RequestAppTokenResponse;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class ThirdPartyAccessValidationActivity extends BaseActivity
    implements PostThirdPartyAccessValidationRequest.OnPostThirdPartyAccessValidationCallback,
        GetApplicationTokenRequest.OnGetApplicationTokenListener {

  @BindView(R.id.progressbar)
  ProgressBar progressBar;

  @BindView(R.id.tv_movin_connect_error)
  TextView tvConnectError;

  private String idString;
  private GetApplicationTokenRequest getApplicationTokenRequest;
  private PostThirdPartyAccessValidationRequest request;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_third_party_access_validation);
    ButterKnife.bind(this);

    Intent intent = getIntent();

    // Without URI data no request is sent and the screen stays as laid out.
    if (intent.getData() != null) {
      String query = intent.getData().getEncodedQuery();
      // Only the first query parameter is used, whatever its name: its value runs from the first
      // '=' to the next '&' or the end. For "id=ab%2Bc&x=1", eq is 2, end is 9 and the decoded
      // value is "ab+c".
      int eq = query == null ? -1 : query.indexOf('=');
      if (eq < 0) {
        progressBar.setVisibility(View.GONE);
        showErrorMessage();
        return;
      }
      int end = query.indexOf('&', eq);
      String id = Uri.decode(end < 0 ? query.substring(eq + 1) : query.substring(eq + 1, end));

      try {
        // Base64.DEFAULT wraps long output and ends it with a newline, so idString carries that
        // newline.
        idString = Base64.encodeToString(id.getBytes("UTF-8"), Base64.DEFAULT);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }

      getApplicationTokenRequest = new GetApplicationTokenRequest();
      getApplicationTokenRequest.setAppId("YOUR_APP_ID");
      getApplicationTokenRequest.setAppSecreet("YOUR_APP_SECRET");
      getApplicationTokenRequest.setContext(this);
      getApplicationTokenRequest.setOnGetApplicationTokenListener(this);
      getApplicationTokenRequest.callApi();
    }
  }

  @Override
  public void onPostThirdPartyAccessSuccess(String sessionId, String username, String userAccount) {
    progressBar.setVisibility(View.GONE);
    // save user session
    indihomePreference.setIndihomeSessionId(sessionId);
    // The same session id also serves as the access token, so SplashscreenActivity's non-empty
    // token check starts the auth check service on later launches.
    userPreference.setAccessToken(sessionId);
    userPreference.setUsername(username);
    userPreference.setUserAccount(userAccount);
    // go to main activity
    MainActivity.start(this);
    finish();
  }

  @Override
  public void onPostThirdPartyAccessFailed(String message) {
    progressBar.setVisibility(View.GONE);
    showErrorMessage();
  }

  @Override
  public void onGetApplicationTokenSuccess(RequestAppTokenResponse response) {
    applicationPreference.setAppToken(response.getAccessToken());
    // request
    request = new PostThirdPartyAccessValidationRequest(idString);
    request.setContext(this);
    request.setOnPostThirdPartyAccessValidationCallback(this);
    request.callApi();
  }

  @Override
  public void onGetApplicationTokenFailed(String message) {
    progressBar.setVisibility(View.GONE);
    showErrorMessage();
  }

  @Override
  public void onTokenExpired() {

  }

  @Override
  public void onParamsInvalid(HashMap<String, String> fieldsMessagehashmap) {

  }

  private void showErrorMessage() {
    tvConnectError.setVisibility(View.VISIBLE);
    tvConnectError.setText("Unable to connect to your Indihome Account");
  }
}
