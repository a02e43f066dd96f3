/*
 * Activity that only shows the activity_karaoke_lirik layout, with no state, callbacks or
 * navigation of its own.
 */
package com.zenbevex.useetv.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenbevex.useetv.R;

public class KaraokeLirikActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karaoke_lirik);
    }
}
