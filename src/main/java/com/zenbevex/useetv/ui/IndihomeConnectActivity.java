/*
 * Screen with one button that fetches an automatic-login session and stores its id. A tap shows a
 * progress dialog and calls GetAutologinIndihomeSessionRequest, which is created on first use and
 * then reused with this activity as its listener. On success the session id is saved to
 * indihomePreference, and the screen finishes with RESULT_CODE and a KEY_RELOAD flag of true. On
 * failure the stored id is cleared to null and the message appears in a toast.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.request.GetAutologinIndihomeSessionRequest;
import com.zenbevex.useetvapi.response.IndihomeSessionResponse;

public class IndihomeConnectActivity extends BaseActivity
        implements GetAutologinIndihomeSessionRequest.OnGetAutoLoginIndihomeSessionListener {

    public static final int REQUEST_CODE = 101;
    /**
     * Result code sent back on success; it is a custom value, not RESULT_OK.
     */
    public static final int RESULT_CODE = 100;
    public static final String KEY_RELOAD = "reload";

    @BindView(R.id.btn_connect_indihome) Button btnConnectIndihome;

    private GetAutologinIndihomeSessionRequest getAutologinIndihomeSessionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indihome_connect);
        ButterKnife.bind(this);

        btnConnectIndihome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIndihomeSessionRequest();
            }
        });
    }

    private void getIndihomeSessionRequest() {
        showProgressDialog(getString(R.string.common_progress_dialog_message));
        // Built lazily so repeated taps reuse one request and one listener registration.
        if (getAutologinIndihomeSessionRequest == null) {
            getAutologinIndihomeSessionRequest = new GetAutologinIndihomeSessionRequest(this);
            getAutologinIndihomeSessionRequest.setOnGetAutoLoginIndihomeSessionListener(this);
        }
        getAutologinIndihomeSessionRequest.callApi();
    }

    @Override
    public void onGetAutoLoginIndihomeSessionSuccess(IndihomeSessionResponse response) {
        dismissProgressDialog();
        // The id is stored before setUpCallbackIntent finishes the screen.
        indihomePreference.setIndihomeSessionId(response.getId());
        setUpCallbackIntent();
    }

    private void setUpCallbackIntent() {
        Intent intent = new Intent();
        intent.putExtra(KEY_RELOAD, true);
        // The result carries RESULT_CODE with KEY_RELOAD set to true.
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public void onGetAutoLoginIndihomeSessionFailed(String message) {
        dismissProgressDialog();
        // A failed fetch drops any earlier session id instead of keeping it.
        indihomePreference.setIndihomeSessionId(null);
        Util.showToast(this, message);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, IndihomeConnectActivity.class);
        context.startActivity(starter);
    }
}
