/*
 * Builds one TodaysFavoriteFragment page for each TvShow in its list. getPageWidth makes each page
 * span 70% of the pager's width, so the neighbouring page shows at the edge.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TodaysFavoriteFragment;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class WonderfulIndoVideoPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list starts empty rather than null, so the pager shows zero pages until
     * setListWonderfulVideo supplies shows.
     */
    private ArrayList<TvShow> listWonderVideo = new ArrayList<>();

    public WonderfulIndoVideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ArrayList<TvShow> getListWonderfulVideo() {
        return listWonderVideo;
    }

    public void setListWonderfulVideo(ArrayList<TvShow> listWonderVideo) {
        this.listWonderVideo = listWonderVideo;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment is built from the whole TvShow at this position.
        return TodaysFavoriteFragment.newInstance(getListWonderfulVideo().get(position));
    }

    @Override
    public int getCount() {
        return getListWonderfulVideo().size();
    }

    @Override
    public float getPageWidth(int position) {
        return 0.7f;
    }
}
