/*
 * Hosts an AllVideoFragment for one video category, with the category details passed in as intent
 * extras. start() packs the category name, its id and an optional parent category. onCreate tracks
 * the screen with the id and name, builds the action bar title from the name and, on first
 * creation only, places the fragment in the frame. Up finishes the activity.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.fragment.AllVideoFragment;

public class DetailVideoByCategoryActivity extends BaseActivity {

    @BindView(R.id.frame_detil_video_by_category)
    FrameLayout frameDetilVideoByCategory;
    public static final String EXTRA_VIDEO_CATEGORY = "extra_video_category";
    public static final String EXTRA_VIDEO_CATEGORY_ID = "extra_video_category_id";
    public static final String EXTRA_PARENT_CATEGORY = "extra_parent_category";
    private String parentCategory;
    /**
     * Must be non-null, since onCreate calls toUpperCase on it.
     */
    private String videoCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detil_video_by_category);
        ButterKnife.bind(this);

        parentCategory = getIntent().getStringExtra(EXTRA_PARENT_CATEGORY);
        videoCategory = getIntent().getStringExtra(EXTRA_VIDEO_CATEGORY);

        // The category id extra is used only in this tracking path.
        trackScreenView("android/vod/bycategory/" + getIntent().getStringExtra(EXTRA_VIDEO_CATEGORY_ID) + "/" + videoCategory);

        // Uppercased, with underscores turned into spaces; for example "kids_movies" becomes "KIDS
        // MOVIES".
        getSupportActionBar().setTitle(getFormatterdTitle(videoCategory.toUpperCase().replace("_", " ")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager brings back the earlier fragment, so adding one
        // only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            AllVideoFragment allVideoFragment = AllVideoFragment.newInstance(videoCategory, parentCategory);
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.frame_detil_video_by_category, allVideoFragment, AllVideoFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, String videoType, String historyId) {
        // Passes a null parent category, which AllVideoFragment then receives as-is.
        start(context, videoType, historyId, null);
    }

    public static void start(Context context, String videoType, String historyId, String parentCategory) {
        Intent intent = new Intent(context, DetailVideoByCategoryActivity.class);
        intent.putExtra(EXTRA_PARENT_CATEGORY, parentCategory);
        intent.putExtra(EXTRA_VIDEO_CATEGORY, videoType);
        intent.putExtra(EXTRA_VIDEO_CATEGORY_ID, historyId);
        context.startActivity(intent);
    }
}
