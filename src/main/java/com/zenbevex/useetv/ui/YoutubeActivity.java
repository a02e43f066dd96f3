/*
 * Lists events in a two-column grid with dividers between rows and columns, and opens the detail
 * screen for a tapped event. start() parcels the event list into the intent. onCreate sets up the
 * action bar, then the grid, then an adapter backed by an empty listEvent, and finally fills that
 * list from the intent. Taps reach onYoutubeItemClick through the adapter callback.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.YoutubeAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetvapi.model.Event;

import java.util.ArrayList;

public class YoutubeActivity extends BaseActivity implements YoutubeAdapter.OnYoutubeItemCallback {

    public static final String EXTRA_EVENT_LIST = "EXTRA_EVENT_LIST";
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    private ArrayList<Event> listEvent;
    private YoutubeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        ButterKnife.bind(this);

        trackScreenView("android/home/happening");

        setUpActionbar();

        setUpRecyclerView();

        // Must come before bindDataToRecyclerView, which adds to listEvent and calls the adapter;
        // both are null until this runs.
        setUpAdapter();

        bindDataToRecyclerView();

    }

    private void bindDataToRecyclerView() {
        Intent intent = getIntent();

        ArrayList<Event> listEventFromIntent = intent.getParcelableArrayListExtra(EXTRA_EVENT_LIST);

        // Throws NullPointerException when the intent has no EXTRA_EVENT_LIST, so this screen
        // expects to be opened through start().
        listEvent.addAll(listEventFromIntent);

        // The same listEvent instance is passed again, and notifyDataSetChanged makes the grid
        // redraw with the added events.
        adapter.setListVideo(listEvent);
        adapter.notifyDataSetChanged();
    }

    private void setUpAdapter() {
        listEvent = new ArrayList<>();
        adapter = new YoutubeAdapter(this);
        adapter.setListVideo(listEvent);
        adapter.setCallback(this);
        rvItems.setAdapter(adapter);
    }

    private void setUpRecyclerView() {
        rvItems.setHasFixedSize(true);
        rvItems.setLayoutManager(new GridLayoutManager(this, 2));
        rvItems.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvItems.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
    }

    private void setUpActionbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getFormatterdTitle(getString(R.string.activity_title_happening)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, ArrayList<Event> listEvent) {
        Intent intent = new Intent(context, YoutubeActivity.class);
        intent.putExtra(YoutubeActivity.EXTRA_EVENT_LIST, listEvent);
        context.startActivity(intent);
    }

    @Override
    public void onYoutubeItemClick(Event youtubeVideo) {

        // Passes the clicked event and the adapter's whole list, which still contains that event;
        // the detail screen removes it from the list it shows as other videos.
        YoutubeDetailActivity.start(this, youtubeVideo, adapter.getListVideo());

    }

}
