/*
 * Only inflates activity_premium_vod_detail as its content; it binds no views, reads no extras and
 * starts no requests.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenbevex.useetv.R;

public class PremiumVodDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_vod_detail);
    }

}
