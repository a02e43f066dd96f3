/*
 * Shows the World Cup categories handed to it as a full-screen vertical list, and opens the videos
 * screen for a tapped category. start puts the category list into the intent under
 * KEY_WORLD_CUP_CATEGORIES. onCreate reads that list back and gives it to a
 * WorldcupCategoryAdapter in its list mode. The adapter reports taps through
 * onWorldcupCategoryClicked, which passes the category on to WorldcupCategoryVideosActivity.
 */
package com.zenbevex.useetv.ui.worldcup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideoCategory;

import java.util.ArrayList;

/**
 * Danh sach cac category cua The Thao World Cup
 */
public class ListWorldcupCategoryActivity extends BaseActivity implements WorldcupCategoryAdapter.OnWorldcupCategoryListener {
    /**
     * Intent extra key that start and onCreate must both use for the category list to arrive.
     */
    public static final String KEY_WORLD_CUP_CATEGORIES = "world_cup_categories";

    @BindView(R.id.rv_list_worldcup_category)
    RecyclerView rvListWorldcupCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_worldcup_category);
        // Must come before any use of rvListWorldcupCategory below, because the field is null
        // until binding fills it.
        ButterKnife.bind(this);
        trackScreenView("/worldcup/CategoryList");
        trackUseeTv92ScreenView("/worldcup/CategoryList");
        getSupportActionBar().setTitle("World Cup 2018");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvListWorldcupCategory.setHasFixedSize(true);
        rvListWorldcupCategory.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<WorldcupVideoCategory> worldcupVideoCategories = getIntent().getParcelableArrayListExtra(KEY_WORLD_CUP_CATEGORIES);
        WorldcupCategoryAdapter adapter = new WorldcupCategoryAdapter(this);
        // The adapter keeps this list reference and reads its size from it, so the list is set
        // before the adapter is attached.
        adapter.setListVideo(worldcupVideoCategories);
        adapter.setOnWorldcupCategoryListener(this);
        // 1 = list layout
        adapter.setViewType(WorldcupCategoryViewType.VERTICAL_LIST);
        // Attached only after the list, listener and mode are set, because holders are created
        // according to the adapter's mode.
        rvListWorldcupCategory.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow closes this screen and returns to whatever started it; the item is
            // still passed on to the base class afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, ArrayList<WorldcupVideoCategory> categories) {
        Intent intent = new Intent(context, ListWorldcupCategoryActivity.class);
        intent.putExtra(KEY_WORLD_CUP_CATEGORIES, categories);
        context.startActivity(intent);
    }

    @Override
    public void onWorldcupCategoryClicked(WorldcupVideoCategory worldcupVideoCategory) {
        WorldcupCategoryVideosActivity.start(this, worldcupVideoCategory);
    }
}
