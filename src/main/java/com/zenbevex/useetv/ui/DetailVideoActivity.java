/*
 * Shows a video passed as a Parcelable in the launching intent, putting its poster into the header
 * image and its title into the action bar; Up closes the screen. start() places the video under
 * EXTRA_VIDEO, and onCreate reads it before any other use, so the intent must carry one. The
 * activity registers itself as the floating button's click listener and inflates a detail menu
 * into the action bar.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetvapi.model.Video;

public class DetailVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_genre_video)
    TextView tvGenre;
    @BindView(R.id.tv_package_video)
    TextView tvPackageType;
    @BindView(R.id.tv_duration_video)
    TextView tvDuration;
    @BindView(R.id.tv_price_video)
    TextView tvPrice;
    @BindView(R.id.tv_synopsis_video)
    TextView tvSynopsis;
    @BindView(R.id.img_trailer_video)
    ImageView imgTrailler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    public static final String EXTRA_VIDEO = "extra_video";
    /**
     * Set once in onCreate and read right away for the poster and the title.
     */
    private Video video = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_video);
        ButterKnife.bind(this);

        // Must come before the poster and title lines below, which both dereference it.
        video = getIntent().getParcelableExtra(EXTRA_VIDEO);

        fab.setOnClickListener(this);
        loadImage(this, video.getPosterImage(), imgTrailler);
        getSupportActionBar().setTitle(getFormatterdTitle(video.getTitle()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_movie, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Closes the screen; the item is still handed to the superclass afterwards.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The only shown way to fill EXTRA_VIDEO, which onCreate relies on.
     */
    public static void start(Context context, Video video) {
        Intent intent = new Intent(context, DetailVideoActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }
}
