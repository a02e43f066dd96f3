/*
 * Serves a ViewPager with one TodaysFavoriteFragment per TvShow in its list, each page taking 0.7
 * of the pager's width so part of the next page shows. The list starts empty, giving zero pages,
 * until setListTodaysFavorite replaces it. getItem builds a fresh fragment from the entry at that
 * position.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TodaysFavoriteFragment;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class TodaysFavoritePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<TvShow> listTodaysFavorite = new ArrayList<>();

    public TodaysFavoritePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ArrayList<TvShow> getListTodaysFavorite() {
        return listTodaysFavorite;
    }

    public void setListTodaysFavorite(ArrayList<TvShow> listTodaysFavorite) {
        this.listTodaysFavorite = listTodaysFavorite;
    }

    @Override
    public Fragment getItem(int position) {
        return TodaysFavoriteFragment.newInstance(getListTodaysFavorite().get(position));
    }

    @Override
    public int getCount() {
        return getListTodaysFavorite().size();
    }

    @Override
    public float getPageWidth(int position) {
        return 0.7f;
    }

}
