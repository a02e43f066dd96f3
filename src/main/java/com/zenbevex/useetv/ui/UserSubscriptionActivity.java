/*
 * Lists the signed-in user's subscriptions, using a MultiStateView to switch among loading,
 * content, error and empty states. onCreate binds the views, hooks the error layout's retry
 * button, attaches an adapter backed by the list field, and starts the first load. getSubscription
 * shows the loading state and calls the API, and the three request callbacks each choose which
 * state to show. The request object is built once with values from userPreference and reused by
 * every retry.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.SubscriptionAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.AnalyticProvider;
import com.zenbevex.useetvapi.model.Subscription;
import com.zenbevex.useetvapi.request.GetSubscriptionRequest;
import com.zenbevex.useetvapi.response.SubscriptionResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class UserSubscriptionActivity extends BaseActivity implements GetSubscriptionRequest.OnGetSubscriptionRequestListener, View.OnClickListener {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.lv_user_subscription)
    ListView lvUserSubscription;

    /**
     * The adapter is given this same list instance, so items added to it show up after
     * notifyDataSetChanged.
     */
    private ArrayList<Subscription> list;
    private SubscriptionAdapter adapter;

    private GetSubscriptionRequest getSubscriptionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_subscription);
        ButterKnife.bind(this);
        trackScreenView(AnalyticProvider.getData("msub", null));
        getSupportActionBar().setTitle(getFormatterdTitle("Subscription"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The retry button lives inside the error state's layout, so it is reached through
        // getView(VIEW_STATE_ERROR); its clicks go to onClick.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(this);

        list = new ArrayList<>();
        adapter = new SubscriptionAdapter(this);
        adapter.setListSubscription(list);
        lvUserSubscription.setAdapter(adapter);

        getSubscription();
    }

    private void getSubscription() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The list stays hidden in every non-content state; only the success callback makes it
        // visible again.
        lvUserSubscription.setVisibility(View.GONE);
        // Built only on the first call. The token and account are captured then, so retries reuse
        // those same values.
        if (getSubscriptionRequest == null) {
            getSubscriptionRequest = new GetSubscriptionRequest();
            getSubscriptionRequest.setContext(this);
            getSubscriptionRequest.setUserToken(userPreference.getAccessToken());
            getSubscriptionRequest.setUserAccount(userPreference.getUserAccount());
            getSubscriptionRequest.setOnGetSubscriptionRequestListener(this);

        }
        getSubscriptionRequest.callApi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGetSubscriptionSuccess(SubscriptionResponse response) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        lvUserSubscription.setVisibility(View.VISIBLE);
        // Response items are added to the list the adapter already holds. Passing it again and
        // notifying makes the ListView redraw.
        list.addAll(response.getListSubscription());
        adapter.setListSubscription(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSubscriptionFailed(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        lvUserSubscription.setVisibility(View.GONE);
        showErrorRequestMessage(multiStateView, message);
    }

    @Override
    public void onGetSubscriptionEmpty(String message) {
        // An empty result gets its own state, separate from errors. The retry listener is attached
        // only in the error layout.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        lvUserSubscription.setVisibility(View.GONE);
        showEmptyErrorMessage(multiStateView, message);

    }

    @Override
    public void onClick(View view) {
        // Only the retry button reaches this handler, and it repeats the load from the loading
        // state.
        if(view.getId() == R.id.retry)
            getSubscription();
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> error) {

    }

    @Override
    public void onTokenExpired() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserSubscriptionActivity.class);
        context.startActivity(intent);
    }
}
