/*
 * Shows one video's image, title and description with a play button, and below them a two-column
 * grid of the other videos sent along with it. start packs the chosen video and the list into an
 * Intent. onCreate reads them back, logs two screen views, then fills the header, builds the grid,
 * sets up the toolbar and wires the play button. Tapping a grid item opens another instance of
 * this screen on top, with that item and this screen's list. The play button opens the player with
 * the video's stream URL.
 */
package com.zenbevex.useetv.ui.worldcup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideo;

import java.util.ArrayList;

public class WorldcupDetailVideoActivity extends BaseActivity implements WorldcupCategoryVideosAdapter.OnWorldcupVideoClickListener{


    /**
     * Extra keys shared by start and initIntent; the two must match for the screen to find its
     * data.
     */
    public static final String KEY_WORLD_CUP_VIDEO = "key_world_cup_video";
    public static final String KEY_LIST_OF_VIDEO = "key_list_of_video";

    @BindView(R.id.img_video_detail)
    ImageView imgDetail;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.tv_other_video)
    TextView tvOtherVideo;

    @BindView(R.id.rv_others_video)
    RecyclerView rvOthersVideo;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    private WorldcupVideo worldcupVideo;

    private WorldcupCategoryVideosAdapter adapter;
    private ArrayList<WorldcupVideo> listOfWorldcupVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worldcup_detail_video);
        ButterKnife.bind(this);
        // This must run before the tracking calls and setData, because they all read
        // worldcupVideo.
        initIntent();

        // For a video with id 7 named "Final" the path is "android/worldcup/detail/7/Final"; both
        // trackers receive the same string.
        trackScreenView( "android/worldcup/detail/" +worldcupVideo.getId()+ "/"+worldcupVideo.getVodName());
        trackUseeTv92ScreenView( "android/worldcup/detail/" +worldcupVideo.getId()+ "/"+worldcupVideo.getVodName());
        setData();
        setRecyclerView();
        initToolbar();
        initAction();
    }

    private void initAction() {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path uses a different prefix from the detail screen path, so a play event
                // can be told apart from a detail view.
                String pathPlay = "android/worldcup2018/play/" +worldcupVideo.getId()+ "/"+worldcupVideo.getVodName();

                VideoPlayerActivity.start(WorldcupDetailVideoActivity.this,worldcupVideo.getVodName(),worldcupVideo.getUrlStream(),false,null,pathPlay);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        // An empty title keeps the toolbar blank. The up arrow it enables arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setRecyclerView() {
        // The current video is not listed among the other videos
        listOfWorldcupVideo.remove(worldcupVideo);
        rvOthersVideo.setHasFixedSize(true);
        // Two items per row.
        rvOthersVideo.setLayoutManager(new GridLayoutManager(this,2));

        // Nested scrolling is turned off for the grid, so it does not report its own scroll
        // movement to nested-scrolling parents.
        ViewCompat.setNestedScrollingEnabled(rvOthersVideo, false);
        adapter = new WorldcupCategoryVideosAdapter(this);
        adapter.setWorldcupVideos(listOfWorldcupVideo);
        // The activity itself receives item clicks through onWorldcupVideoClicked.
        adapter.setOnWorldcupCategoryClicked(this);
        rvOthersVideo.setAdapter(adapter);

    }


    private void setData() {

        // Unlike the adapter's loader, no placeholder or error image is set here.
        Glide.with(this).load(worldcupVideo.getVodImage()).into(imgDetail);
        tvTitle.setText(worldcupVideo.getVodName());
        tvDescription.setText(worldcupVideo.getVodDescription());
    }

    private void initIntent() {
        worldcupVideo = getIntent().getParcelableExtra( KEY_WORLD_CUP_VIDEO);
        listOfWorldcupVideo = getIntent().getParcelableArrayListExtra(KEY_LIST_OF_VIDEO);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow just closes this screen; the item is still passed to super
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, WorldcupVideo worldcupVideo, ArrayList<WorldcupVideo> listOfWorldcupVideo) {
        Intent intent = new Intent(context, WorldcupDetailVideoActivity.class);
        intent.putExtra(KEY_LIST_OF_VIDEO,listOfWorldcupVideo);
        intent.putExtra(KEY_WORLD_CUP_VIDEO, worldcupVideo);
        context.startActivity(intent);
    }

    @Override
    public void onWorldcupVideoClicked(WorldcupVideo worldcupVideo) {
        // The list passed on already lacks this screen's video. For a list A, B, C, opening A
        // shows B and C; tapping B opens a screen that removes B and shows only C.
        start(this, worldcupVideo,listOfWorldcupVideo);
    }
}
