/*
 * Loads the radio list on create through one reused GetRadioRequest and shows it in a three-column
 * grid. The MultiStateView moves from loading to content, empty or error. The retry button in the
 * error view calls getRadio again, which shows loading once more. The list is shared with
 * RadioAdapter, so results are added to it in place and then announced with notifyDataSetChanged.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.RadioAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetvapi.model.RadioItem;
import com.zenbevex.useetvapi.request.GetRadioRequest;
import com.zenbevex.useetvapi.response.RadioResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid of radio channel logos from the API, with loading, error (retry) and empty states. A tap
 * on a logo opens DetailRadioArctivity (RadioAdapter).
 */
public class RadioActivity extends BaseActivity implements GetRadioRequest.OnGetRadioRequestListener,
        View.OnClickListener {

    private MultiStateView multiStateView;
    private ArrayList<RadioItem> list;
    private RadioAdapter adapter;
    private GetRadioRequest getRadioRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        trackScreenView("android/radio");
        getSupportActionBar().setTitle(getFormatterdTitle("Radio"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        // The retry button lives inside the error view, so it is looked up there rather than in
        // the activity layout.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(this);

        list = new ArrayList<>();
        adapter = new RadioAdapter(this);
        adapter.setList(list);
        RecyclerView rvRadio = (RecyclerView) findViewById(R.id.rv_radio);
        rvRadio.setLayoutManager(new GridLayoutManager(this, 3));
        rvRadio.setAdapter(adapter);

        getRadio();
    }

    private void getRadio() {
        // Every load, including a retry, shows the loading state first.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The request is built once, and each retry calls callApi on the same object.
        if (getRadioRequest == null) {
            getRadioRequest = new GetRadioRequest();
            getRadioRequest.setContext(this);
            getRadioRequest.setOnGetRadioRequestListener(this);
        }
        getRadioRequest.callApi();
    }

    @Override
    public void onGetRadioSuccess(RadioResponse response) {
        // Results go into the list the adapter already holds, so no new adapter is needed.
        list.addAll(response.getListRadio());
        adapter.notifyDataSetChanged();
        // A successful answer with no channels shows the empty state with its message, not an
        // empty grid.
        if (list.isEmpty()) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            showEmptyErrorMessage(multiStateView, "No radio channel available");
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void onGetRadioFailed(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The server's message is shown in the error view, where the retry button also sits.
        showErrorRequestMessage(multiStateView, message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retry) {
            getRadio();
        }
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> errorMap) {
    }

    @Override
    public void onTokenExpired() {
        // An expired token restarts from the splash screen and closes this screen.
        SplashscreenActivity.start(this);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RadioActivity.class));
    }
}
