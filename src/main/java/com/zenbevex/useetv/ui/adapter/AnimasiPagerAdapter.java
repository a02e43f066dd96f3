/*
 * Pages through a replaceable list of TvShow entries and builds one TodaysFavoriteFragment for
 * each position. Every page is given 70% of the pager width, so the neighbouring page stays partly
 * visible. getCount and getItem both read the list that is currently set.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TodaysFavoriteFragment;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class AnimasiPagerAdapter extends FragmentPagerAdapter {
    /**
     * Initialised empty so the pager sees a count of zero until a real list is supplied.
     */
    private ArrayList<TvShow> listAnimasiMovie = new ArrayList<>();

    public AnimasiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ArrayList<TvShow> getListAnimasiMovie() {
        return listAnimasiMovie;
    }

    public void setListAnimasiMovie(ArrayList<TvShow> listAnimasiMovie) {
        this.listAnimasiMovie = listAnimasiMovie;
    }

    @Override
    public Fragment getItem(int position) {
        return TodaysFavoriteFragment.newInstance(getListAnimasiMovie().get(position));
    }

    @Override
    public int getCount() {
        return getListAnimasiMovie().size();
    }

    @Override
    public float getPageWidth(int position) {
        // Returns the same 0.7 for every position, so all pages share one width, 70% of the pager.
        return 0.7f;
    }
}
