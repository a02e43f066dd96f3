/*
 * Shows the VOD items of one premium category in a two-column grid and sends a click on an item to
 * the payment option screen. The category must arrive as a Parcelable extra under
 * KEY_PREMIUM_VOD_CATEGORY. Its name becomes the toolbar title, and its id drives a request for
 * the first page of items made with the user's access token. Successful results are appended to
 * the adapter's list. Failures, non-premium items and already purchased items each produce a
 * toast.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.premiumpackage.adapter.PremiumVodListAdapter;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.purchase.PremiumVodCategory;
import com.zenbevex.useetvapi.model.purchase.PremiumVodItem;
import com.zenbevex.useetvapi.request.purchase.GetPremiumVodItemByCategoryRequest;

import java.util.ArrayList;

public class PremiumVodListActivity extends BaseActivity implements GetPremiumVodItemByCategoryRequest
        .OnGetPremiumVodItemByCategoryListener, PremiumVodListAdapter.OnPremiumVodItemCallback {

    /**
     * Has the same constant name as the category screen's key but a different string value, so the
     * two extras are separate keys.
     */
    public static final String KEY_PREMIUM_VOD_CATEGORY = "PREMIUM_VOD_CATEGORY";

    @BindView(R.id.rv_premium_item)
    RecyclerView rvPremiumItem;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private PremiumVodCategory premiumVodCategory;

    private GetPremiumVodItemByCategoryRequest getPremiumVodItemByCategoryRequest;

    private PremiumVodListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_vod_list);

        ButterKnife.bind(this);

        // The extra is required: the next line calls a method on it. start(Context,
        // PremiumVodCategory) supplies it.
        premiumVodCategory = getIntent().getParcelableExtra(KEY_PREMIUM_VOD_CATEGORY);

        getSupportActionBar().setTitle(premiumVodCategory.getVodCategoryName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvPremiumItem.setHasFixedSize(true);
        // Two columns per row. The horizontal and vertical dividers below draw lines between the
        // columns and between the rows.
        rvPremiumItem.setLayoutManager(new GridLayoutManager(this, 2));
        rvPremiumItem.addItemDecoration(new DividerItemDecoration(rvPremiumItem.getContext(),
                DividerItemDecoration.HORIZONTAL));
        rvPremiumItem.addItemDecoration(new DividerItemDecoration(rvPremiumItem.getContext(),
                DividerItemDecoration.VERTICAL));

        adapter = new PremiumVodListAdapter(this);
        adapter.setOnPremiumVodItemCallback(this);
        // Starts with an empty list so the success callback can append into it.
        adapter.setListVideo(new ArrayList<PremiumVodItem>());
        rvPremiumItem.setAdapter(adapter);

        showHideProgressbar(true);
        getPremiumVodItemByCategoryRequest = new GetPremiumVodItemByCategoryRequest(this);
        getPremiumVodItemByCategoryRequest.setOnGetPremiumVodItemByCategoryListener(this);
        getPremiumVodItemByCategoryRequest.setCategoryId(premiumVodCategory.getVodCategoryId());
        // This screen always requests the first page.
        getPremiumVodItemByCategoryRequest.setPage(1);
        // userPreference is not declared in this class, so it comes from BaseActivity; its access
        // token authorises the request.
        getPremiumVodItemByCategoryRequest.setUserToken(userPreference.getAccessToken());
        getPremiumVodItemByCategoryRequest.callApi();

    }

    private void showHideProgressbar(boolean value) {
        progressBar.setVisibility((value) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetPremiumVodItemSuccess(ArrayList<PremiumVodItem> vodItems) {
        showHideProgressbar(false);

        // Appends to the adapter's list; notifyDataSetChanged redraws every cell.
        adapter.getListVideo().addAll(vodItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPremiumVodItemFailed(String errorMessage) {
        showHideProgressbar(false);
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
     * Puts the category under the key onCreate reads, which meets that method's requirement.
     */
    public static void start(Context context, PremiumVodCategory vodCategory) {
        Intent intent = new Intent(context, PremiumVodListActivity.class);
        intent.putExtra(KEY_PREMIUM_VOD_CATEGORY, vodCategory);
        context.startActivity(intent);
    }

    @Override
    public void onPremiumVodItemClicked(PremiumVodItem item) {
        // Hands the clicked item to the payment option screen.
        PaymentOptionListActivity.start(this, item);
    }

    @Override
    public void onItemNotPremium() {
        // Called by the adapter for an item that is not premium; only a toast is shown and no
        // navigation happens.
        Util.showToast(this, "Item is not premium");
    }

    @Override
    public void onPremiumVodItemPurchased(PremiumVodItem item) {
        // An already purchased item shows a toast instead of opening payment again.
        Util.showToast(this, "Item is already purchased");
    }
}
