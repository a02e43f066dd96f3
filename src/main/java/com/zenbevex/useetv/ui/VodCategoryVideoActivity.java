/*
 * Shows the videos of one VOD category in a two-column vertical grid. The category arrives as a
 * parcelable intent extra, which start() stores under EXTRA_VOD_CATEGORY. onCreate reads it,
 * records a screen view built from its code, copies its video list into a new list for the
 * adapter, and puts its name in the action bar title. The Up button closes the screen.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.VodCategoryVideoAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetvapi.model.VodCategory;
import com.zenbevex.useetvapi.model.VodItem;

import java.util.ArrayList;

public class VodCategoryVideoActivity extends BaseActivity {

    /**
     * Key that start() writes and onCreate reads. If they disagree, onCreate gets null and fails
     * at category.getCode().
     */
    public static final String EXTRA_VOD_CATEGORY = "vod_category";

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private VodCategory category;
    private ArrayList<VodItem> listVodItem;
    private VodCategoryVideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main2);
        // Must run after setContentView so rv_item exists in the inflated layout; it fills rvItem.
        ButterKnife.bind(this);

        category = getIntent().getParcelableExtra(EXTRA_VOD_CATEGORY);

        trackScreenView("/video/"+category.getCode());

        rvItem.setHasFixedSize(true);
        rvItem.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        listVodItem = new ArrayList<>();
        listVodItem.addAll(category.getListVod());
        adapter = new VodCategoryVideoAdapter(this);
        adapter.setListVod(listVodItem);
        rvItem.setAdapter(adapter);

        getSupportActionBar().setTitle(getFormatterdTitle(category.getName()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, VodCategory category) {
        Intent intent = new Intent(context, VodCategoryVideoActivity.class);
        intent.putExtra(VodCategoryVideoActivity.EXTRA_VOD_CATEGORY, category);
        context.startActivity(intent);
    }

}
