/*
 * Shows most viewed videos as pager pages, each a new fragment built from the Video at the
 * requested position. The list starts empty, so getCount returns 0 until setListMostViewed
 * supplies data and the pager is notified.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.MostViewedFragment;
import com.zenbevex.useetvapi.model.Video;

import java.util.ArrayList;

public class MostViewedPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Video> listMostViewed;

    public ArrayList<Video> getListMostViewed() {
        return listMostViewed;
    }

    public void setListMostViewed(ArrayList<Video> listMostViewed) {
        this.listMostViewed = listMostViewed;
    }

    public MostViewedPagerAdapter(FragmentManager fm) {
        super(fm);
        this.listMostViewed = new ArrayList<Video>();
    }

    @Override
    public Fragment getItem(int position) {
        return MostViewedFragment.newInstance(getListMostViewed().get(position));
    }

    @Override
    public int getCount() {
        return getListMostViewed().size();
    }

    @Override
    public float getPageWidth(int position) {
        // At 0.7, each page fills 70 percent of the pager width and leaves 30 percent for the
        // neighbouring page.
        return 0.7f;
    }
}
