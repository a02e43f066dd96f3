/*
 * Pages through the most viewed shows, building one favorite-show fragment for each list entry.
 * The list starts empty, so the pager shows no pages until setListMostViewedMovie supplies a list
 * and the pager is notified. getItem builds a new fragment on each call from the show at that
 * position.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TodaysFavoriteFragment;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class MostViewedMoviePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<TvShow> listMostViewedMovie;

    public ArrayList<TvShow> getListMostViewedMovie() {
        return listMostViewedMovie;
    }

    public void setListMostViewedMovie(ArrayList<TvShow> listMostViewedMovie) {
        this.listMostViewedMovie = listMostViewedMovie;
    }

    public MostViewedMoviePagerAdapter(FragmentManager fm) {
        super(fm);
        this.listMostViewedMovie = new ArrayList<TvShow>();
    }

    @Override
    public Fragment getItem(int position) {
        return TodaysFavoriteFragment.newInstance(getListMostViewedMovie().get(position));
    }

    @Override
    public int getCount() {
        return getListMostViewedMovie().size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 70 percent of the pager width, so part of the next page stays visible.
        return 0.7f;
    }
}
