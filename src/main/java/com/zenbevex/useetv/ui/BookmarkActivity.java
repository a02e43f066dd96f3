/*
 * Shows the bookmarked videos kept in the local database in a two-column grid and switches a
 * MultiStateView between content and an empty message. The list is created once and handed to
 * BookmarkAdapter, and showBookmarks refills that same object in place. The activity stays
 * registered with EventBus from onCreate to onDestroy, so a removal is picked up even while
 * another screen is on top.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.kennyc.view.MultiStateView;
import com.zenbevex.db.helper.BookmarkedVideoHelper;
import com.zenbevex.db.table.BookmarkedVideo;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.BookmarkRemovedEvent;
import com.zenbevex.useetv.ui.adapter.BookmarkAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Grid of the bookmarked videos stored on the device; a tap opens DetailMovieActivity
 * (BookmarkAdapter). The list is read each time the screen comes to the front, and again when a
 * bookmark removed there posts BookmarkRemovedEvent.
 */
public class BookmarkActivity extends BaseActivity {

    private MultiStateView multiStateView;
    private ArrayList<BookmarkedVideo> list;
    private BookmarkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        trackScreenView("android/bookmark");
        getSupportActionBar().setTitle(getFormatterdTitle("Bookmark"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        // The adapter keeps a reference to this list, so it must be refilled in place and never
        // replaced, or the adapter would keep showing the old rows.
        list = new ArrayList<>();
        adapter = new BookmarkAdapter(this);
        adapter.setListVod(list);
        RecyclerView rvBookmark = (RecyclerView) findViewById(R.id.rv_bookmark);
        rvBookmark.setLayoutManager(new GridLayoutManager(this, 2));
        rvBookmark.setAdapter(adapter);

        // Registered here and unregistered in onDestroy, so events arrive for the whole life of
        // the activity, including while it is in the back stack.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up bookmarks that were added or removed on other
        // screens, such as the detail page.
        showBookmarks();
    }

    private void showBookmarks() {
        // Clearing first keeps the rows from being listed twice on each reload.
        list.clear();
        list.addAll(new BookmarkedVideoHelper().getAllBookmarkedVideo());
        adapter.notifyDataSetChanged();
        // An empty database shows the empty state with its message, not a blank grid.
        if (list.isEmpty()) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            showEmptyErrorMessage(multiStateView, "You have no bookmarked video");
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Subscribe
    public void onBookmarkRemoved(BookmarkRemovedEvent event) {
        showBookmarks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BookmarkActivity.class));
    }
}
