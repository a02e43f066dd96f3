package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.fragment.KaraokeFragment;

/**
 * Hosts KaraokeFragment, the list of karaoke categories. (The class name keeps the spelling that
 * MainActivity uses.)
 */
public class KaraokeActvity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The one-frame layout of DetailVideoByCategoryActivity serves as this host's layout too.
        setContentView(R.layout.activity_detil_video_by_category);
        getSupportActionBar().setTitle(getFormatterdTitle("Karaoke"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_detil_video_by_category, new KaraokeFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, KaraokeActvity.class));
    }
}
