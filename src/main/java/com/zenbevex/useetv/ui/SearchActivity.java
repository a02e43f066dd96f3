package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;

/**
 * Search box over the toolbar. A submitted query opens SearchResultActivity for that keyword.
 * Nothing in the app supplies suggestions, so lvSearchSuggestion stays empty.
 */
public class SearchActivity extends BaseActivity implements MaterialSearchView.OnQueryTextListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    FrameLayout appbar;
    @BindView(R.id.sv)
    MaterialSearchView sv;
    @BindView(R.id.lv_search_suggestion)
    ListView lvSearchSuggestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        trackScreenView("android/search");

        // The search view lies over the toolbar and takes the query; back closes the screen.
        sv.setOnQueryTextListener(this);
        sv.showSearch();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        SearchResultActivity.start(this, query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }
}
