/*
 * Shows premium VOD categories and lets the user drill down through them. A category with
 * subcategories opens another instance of this screen holding those subcategories; a category
 * without any opens the item list for that category. The categories come from the launching intent
 * when it has them; otherwise they are fetched from the API and appended to the adapter's list.
 * The progress bar is visible only while that request runs.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.premiumpackage.adapter.PremiumVodCategoryAdapter;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.purchase.PremiumVodCategory;
import com.zenbevex.useetvapi.request.purchase.GetPremiumVodCategoryRequest;

import java.util.ArrayList;

public class PremiumVodCategoryActivity extends BaseActivity implements GetPremiumVodCategoryRequest
        .OnGetPremiumVodCategoryListener, PremiumVodCategoryAdapter.OnPremiumVodCategoryClickCallback {
    /**
     * Extra key under which start(Context, ArrayList) stores the subcategory list and onCreate
     * reads it back.
     */
    public static final String KEY_PREMIUM_VOD_CATEGORY = "premium_vod_category";
    @BindView(R.id.rv_premium_package)
    RecyclerView rvPremiumPackage;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private PremiumVodCategoryAdapter adapter;

    private GetPremiumVodCategoryRequest getPremiumVodCategoryRequest;

    /**
     * Null when the screen was opened through start(Context), and that null selects the API path
     * below.
     */
    private ArrayList<PremiumVodCategory> premiumVodCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_vod_category);
        ButterKnife.bind(this);

        premiumVodCategories = getIntent().getParcelableArrayListExtra(KEY_PREMIUM_VOD_CATEGORY);

        getSupportActionBar().setTitle("Premium VOD");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new PremiumVodCategoryAdapter(this);
        adapter.setOnPremiumVodCategoryClickCallback(this);
        // Starts the adapter with an empty list so the API success callback has a list to append
        // into.
        adapter.setListMenu(new ArrayList<PremiumVodCategory>());

        rvPremiumPackage.setHasFixedSize(true);
        rvPremiumPackage.setLayoutManager(new LinearLayoutManager(this));
        rvPremiumPackage.setAdapter(adapter);

        // For example, a top-level screen opened with start(Context) has no extra and fetches from
        // the API. A nested screen opened by a category click already has its list, so no request
        // is made.
        if (premiumVodCategories != null) {
            showHideProgressBar(false);
            // Replaces the empty list with the list taken from the intent.
            adapter.setListMenu(premiumVodCategories);
            adapter.notifyDataSetChanged();
        } else {
            showHideProgressBar(true);

            // The request object is only created on this branch, so the field stays null when the
            // data came from the intent.
            getPremiumVodCategoryRequest = new GetPremiumVodCategoryRequest(this);
            getPremiumVodCategoryRequest.setOnGetPremiumVodCategoryListener(this);
            getPremiumVodCategoryRequest.callApi();
        }

    }

    private void showHideProgressBar(boolean value) {
        progressBar.setVisibility((value) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetPremiumVodCategorySuccess(ArrayList<PremiumVodCategory> body) {
        showHideProgressBar(false);

        // Appends to the adapter's list; notifyDataSetChanged redraws every row.
        adapter.getListMenu().addAll(body);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPremiumVodCategoryFailed(String errorMessage) {
        showHideProgressBar(false);
        Util.showToast(this, errorMessage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Launches with no extras, which makes onCreate take the API path.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PremiumVodCategoryActivity.class));
    }

    public static void start(Context context, ArrayList<PremiumVodCategory> premiumVodCategories) {
        Intent intent = new Intent(context, PremiumVodCategoryActivity.class);
        intent.putExtra(KEY_PREMIUM_VOD_CATEGORY, premiumVodCategories);
        context.startActivity(intent);
    }

    @Override
    public void onPremiumVodCategoryClicked(PremiumVodCategory vodCategory) {
        // A null or empty subcategory list counts as a leaf. A category with 0 children opens the
        // item list rather than an empty category screen.
        if (vodCategory.getPremiumVodCategories() != null && !vodCategory.getPremiumVodCategories().isEmpty()) {
            PremiumVodCategoryActivity.start(this, vodCategory.getPremiumVodCategories());
        }
        else {
            PremiumVodListActivity.start(this, vodCategory);
        }
    }
}
