/*
 * Lists premium packages fetched from an API and sends a buy selection on to the payment option
 * screen. onCreate binds the views, then sets up the toolbar, then gives the recycler view an
 * adapter with an empty list, and finally starts the request. On success the returned packages are
 * appended to the adapter's list and the list is redrawn. On failure the error message is shown as
 * a toast. The progress bar is shown when the request starts and hidden on either callback.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.premiumpackage.adapter.PremiumPackageAdapter;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;
import com.zenbevex.useetvapi.request.purchase.GetPackageListRequest;

import java.util.ArrayList;

public class PremiumPackageListActivity extends BaseActivity implements GetPackageListRequest
        .OnGetPackageListListener, PremiumPackageAdapter.OnSelectedPremiumPackageListener {

    @BindView(R.id.rv_premium_package)
    RecyclerView rvPremiumPackage;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private PremiumPackageAdapter adapter;

    /**
     * Created only if still null and reused afterwards; the listener is attached again on every
     * initRequest call.
     */
    private GetPackageListRequest getPackageListRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_package_list);
        // Binding has to follow setContentView so the bound views exist; initRecyclerView and
        // showProgressBar depend on them.
        ButterKnife.bind(this);

        initToolbar();
        initRecyclerView();
        // Runs last so the adapter and its list are in place before any result can be delivered
        // into them.
        initRequest();
    }

    private void initRequest() {
        if (getPackageListRequest == null) {
            getPackageListRequest = new GetPackageListRequest(this);
        }
        getPackageListRequest.setOnGetPackageListListener(this);

        showProgressBar(true);
        getPackageListRequest.callApi();
    }

    private void initToolbar() {
        getSupportActionBar().setTitle(getFormatterdTitle("Premium Package"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initRecyclerView() {
        rvPremiumPackage.setHasFixedSize(true);
        rvPremiumPackage.setLayoutManager(new LinearLayoutManager(this));
        rvPremiumPackage.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new PremiumPackageAdapter();
        adapter.setOnSelectedPremiumPackageListener(this);
        // The success callback adds into this list in place through getPackageChannels, so a list
        // must be set before results arrive.
        adapter.setPackageChannels(new ArrayList<PackageChannel>());
        rvPremiumPackage.setAdapter(adapter);
    }

    private void showProgressBar(boolean value) {
        progressBar.setVisibility((value) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetPackageListSuccess(ArrayList<PackageChannel> body) {
        showProgressBar(false);
        // Appends rather than replaces, so each successful response adds rows;
        // notifyDataSetChanged then redraws every row.
        adapter.getPackageChannels().addAll(body);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPackageListFailed(String errorMessage) {
        showProgressBar(false);
        Util.showToast(this, errorMessage);
    }

    @Override
    public void onViewmoreClicked(PackageChannel packageChannel) {

    }

    @Override
    public void onBuyPackageClicked(PackageChannel packageChannel) {
        // Hands the selected package to the payment option screen.
        PaymentOptionListActivity.start(this, packageChannel);
    }

    /**
     * Launches with no extras; everything the screen shows comes from the API request.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PremiumPackageListActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. The superclass is still called and its result returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
