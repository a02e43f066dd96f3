/*
 * Shows one World Cup category, with its image and description at the top and its videos in a
 * two-column grid. More pages load as the user scrolls to the bottom. onCreate reads the category
 * from the intent, fills the header, sets up the grid and asks GetWorldcupVideosRequest for page
 * 1. The request answers through the success, failure or empty callbacks, which add the results,
 * roll back the page number or stop paging. The scroll listener and those callbacks share the
 * isLoadmore flag and the page counter, so a scroll does not start another next-page request while
 * one is pending.
 */
package com.zenbevex.useetv.ui.worldcup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideo;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideoCategory;
import com.zenbevex.useetvapi.request.worldcup.GetWorldcupVideosRequest;

import java.util.ArrayList;

/**
 * Hien thi danh sach cac video trong danh muc The Thao World Cup
 */
public class WorldcupCategoryVideosActivity extends BaseActivity implements GetWorldcupVideosRequest.OnGetWorldcupVideosListener, WorldcupCategoryVideosAdapter.OnWorldcupVideoClickListener {
    public static final String KEY_WORLDCUP_CATEGORY = "worldcup_category";
    @BindView(R.id.img_video_category)
    ImageView imgVideoCategory;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ln_worldcup_category)
    LinearLayout lnWorldcupCategory;
    @BindView(R.id.tv_videos)
    TextView tvVideos;
    @BindView(R.id.rv_worldcup_videos)
    RecyclerView rvWorldcupVideos;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ln_loadmore)
    LinearLayout lnLoadmore;
    @BindView(R.id.nv_worldcup_video)
    NestedScrollView nvWorldcupVideo;
    private WorldcupVideoCategory worldcupVideoCategory;
    private GetWorldcupVideosRequest getWorldcupVideosRequest;
    private WorldcupCategoryVideosAdapter adapter;
    /**
     * True from onLoadmoreStart until a callback calls onLoadmoreFinish; while true, the scroll
     * listener starts no further requests.
     */
    private boolean isLoadmore = false;
    /**
     * The page to request next; it starts at 1 for the first call in onCreate, and onLoadmoreStart
     * raises it before each further request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worldcup_category_videos);
        ButterKnife.bind(this);
        // Must run before the other steps, because initProcess, setActionbar, getVideos and the
        // tracking calls all read worldcupVideoCategory.
        initIntent();
        initProcess();
        setActionbar();
        setRecyclerView();
        initAction();
        // The first page is requested without onLoadmoreStart, so isLoadmore stays false and a
        // failure here leaves page at 1.
        getVideos();
        trackScreenView("android/home/worldcup2018/"+worldcupVideoCategory.getId()+"/"+worldcupVideoCategory.getCategoryName());
        trackUseeTv92ScreenView("android/home/worldcup2018/"+worldcupVideoCategory.getId()+"/"+worldcupVideoCategory.getCategoryName());
    }

    private void initAction() {
        nvWorldcupVideo.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child's height minus the viewport height is the largest scroll offset.
                // For example, content 3000 px tall in a 1000 px view triggers once scrollY
                // reaches 2000 while scrolling down.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                if (view != null) {
                    if (scrollY >= (view.getMeasuredHeight() - scrollView.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        // Skips the request while an earlier next-page request has not yet
                        // answered.
                        if (!isLoadmore) {
                            onLoadmoreStart();
                            getVideos();
                        }
                    }
                }
            }
        });
    }

    private void initProcess() {
        // The screen reports two screen paths: this general one here, and a per-category one at
        // the end of onCreate.
        trackScreenView("/worldcup/VideoByCategoryList");
        trackUseeTv92ScreenView("/worldcup/VideoByCategoryList");
        Glide.with(this).load(worldcupVideoCategory.getImages()).into(imgVideoCategory);
        tvDescription.setText(worldcupVideoCategory.getDescription());

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/raleway_bold.ttf");
        tvVideos.setTypeface(type);

    }

    private void setActionbar() {
        getSupportActionBar().setTitle(worldcupVideoCategory.getCategoryName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initIntent() {
        worldcupVideoCategory = getIntent().getParcelableExtra(KEY_WORLDCUP_CATEGORY);
    }

    private void setRecyclerView() {
        rvWorldcupVideos.setHasFixedSize(true);
        rvWorldcupVideos.setLayoutManager(new GridLayoutManager(this, 2));
        // Lets the outer NestedScrollView do all the scrolling, so its scroll listener sees the
        // user reach the end of the grid and can start paging.
        ViewCompat.setNestedScrollingEnabled(rvWorldcupVideos, false);
        adapter = new WorldcupCategoryVideosAdapter(this);
        adapter.setOnWorldcupCategoryClicked(this);
        // The adapter starts empty, and each successful response is appended to this list.
        adapter.setWorldcupVideos(new ArrayList<WorldcupVideo>());
        rvWorldcupVideos.setAdapter(adapter);
    }

    private void getVideos() {
        // The request object is created once and reused; each call only updates the page and
        // category before callApi.
        if (getWorldcupVideosRequest == null) {
            getWorldcupVideosRequest = new GetWorldcupVideosRequest(this);
            getWorldcupVideosRequest.setOnGetWorldcupVideosListener(this);
        }

        getWorldcupVideosRequest.setPage(page);
        getWorldcupVideosRequest.setCategoryId(worldcupVideoCategory.getId());
        getWorldcupVideosRequest.callApi();
    }

    @Override
    public void onWorldcupVideoClicked(WorldcupVideo video) {
        // A tracking path built from the video id and name, passed to the player along with the
        // stream.
        final String trackingId = "android/worldcup2018/play/" + video.getId() + "/" + video.getVodName();
        VideoPlayerActivity.start(this, video.getVodName(), video.getUrlStream(), false, null, trackingId);
    }

    @Override
    public void onGetWorldcupVideosSuccess(ArrayList<WorldcupVideo> worldcupVideos) {
        onLoadmoreFinish();
        progressBar.setVisibility(View.GONE);
        // Appends rather than replaces, so each page is added below what is already shown.
        adapter.getWorldcupVideos().addAll(worldcupVideos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetWorldcupVideosFailed(String message) {
        // onLoadmoreStart already raised page, so a failed next page is rolled back. For example,
        // if page 3 fails, page returns to 2 and the next scroll to the bottom asks for 3 again.
        if (isLoadmore) {
            page--;
        }
        onLoadmoreFinish();
        progressBar.setVisibility(View.GONE);
        Util.showToast(this, message);
    }

    @Override
    public void onGetWorldcupVideosEmpty() {
        onLoadmoreFinish();
        progressBar.setVisibility(View.GONE);
        // An empty response is treated as the end of the data: the scroll listener is removed, so
        // no further pages are requested.
        nvWorldcupVideo.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
    }

    private void onLoadmoreFinish() {
        // Acts only when a next-page request was pending, so it does nothing after the first-page
        // response.
        if (isLoadmore) {
            lnLoadmore.setVisibility(View.GONE);
            isLoadmore = false;
        }
    }

    private void onLoadmoreStart() {
        if (!isLoadmore) {
            lnLoadmore.setVisibility(View.VISIBLE);
            isLoadmore = true;
            // Raising page here, before getVideos runs, is what makes the next request ask for the
            // following page.
            page++;
        }
    }

    public static void start(Context context, WorldcupVideoCategory worldcupVideoCategory) {
        Intent intent = new Intent(context, WorldcupCategoryVideosActivity.class);
        intent.putExtra(KEY_WORLDCUP_CATEGORY, worldcupVideoCategory);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request exists once getVideos has run; it is cancelled as the screen goes away.
        if (getWorldcupVideosRequest != null) {
            getWorldcupVideosRequest.cancel();
            isLoadmore = false;
        }
    }
}
