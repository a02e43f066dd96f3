/*
 * Shows event content as tabs over a ViewPager backed by EventPagerAdapter, titled "Event", with
 * Up closing the screen. start(context, tab) passes the tab to open first. onCreate moves the
 * pager only for the gallery tab, so any other value, or no extra at all, leaves the pager on its
 * first page.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.EventPagerAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;

public class EventActivity extends BaseActivity {

    @BindView(R.id.tabs_event)
    TabLayout tabsEvent;
    @BindView(R.id.viewpager_event)
    ViewPager viewpagerEvent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static final String EXTRA_DEFAULT_TAB = "extra_default_tab";
    /**
     * Used directly as the pager's page index.
     */
    public static final int TAB_LIVESTREAMING = 0;
    public static final int TAB_GALLERY_EVENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);
        trackScreenView("android/event");
        // The toolbar has to be the action bar before getSupportActionBar() is used below.
        setSupportActionBar(toolbar);
        EventPagerAdapter adapter = new EventPagerAdapter(getSupportFragmentManager());
        viewpagerEvent.setAdapter(adapter);

        if (getIntent().getIntExtra(EXTRA_DEFAULT_TAB, TAB_LIVESTREAMING) == TAB_GALLERY_EVENT) {
            viewpagerEvent.setCurrentItem(TAB_GALLERY_EVENT);
        }

        changeTabsFont(tabsEvent);
        // Runs after the adapter and starting page are set, so the tabs take their titles from the
        // adapter and select the current page.
        tabsEvent.setupWithViewPager(viewpagerEvent);

        getSupportActionBar().setTitle(getFormatterdTitle("Event"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        // Opens on the first tab, because no default tab extra is given.
        context.startActivity(new Intent(context, EventActivity.class));
    }

    public static void start(Context context, int defaultTab) {
        Intent intent = new Intent(context, EventActivity.class);
        intent.putExtra(EXTRA_DEFAULT_TAB, defaultTab);
        context.startActivity(intent);
    }
}
