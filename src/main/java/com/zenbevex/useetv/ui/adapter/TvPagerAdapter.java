/*
 * Serves a two-tab pager whose titles come from a fixed array and whose pages come from a list the
 * caller sets.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TvPagerAdapter extends FragmentPagerAdapter {

    private Fragment liveTvFragment;
    private Fragment tvodFragment;

    private ArrayList<Fragment> listFragment;

    /**
     * The title count fixes getCount at 2, so the list given to setListFragment needs at least two
     * fragments, in the same order as these titles.
     */
    private final String[] mFragmentTitleList = {"LIVE TV", "TOP 7 DAYS TVOD",};

    public TvPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ArrayList<Fragment> getListFragment() {
        return listFragment;
    }

    public void setListFragment(ArrayList<Fragment> listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return getListFragment().get(position);
    }

    @Override
    public int getCount() {
        return mFragmentTitleList.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList[position];
    }
}
