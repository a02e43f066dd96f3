/*
 * Feeds a ViewPager one TodaysFavoriteFragment per TvShow in a list that can be replaced. Each
 * page takes 70% of the pager width, so the next page shows at the edge. The page count and each
 * page come straight from whatever list is set at the time.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TodaysFavoriteFragment;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class AnimasiEdukasiVideoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts as an empty list, not null, so getCount returns zero before setListAllVideo is
     * called.
     */
    private ArrayList<TvShow> listAllVideo = new ArrayList<>();

    public AnimasiEdukasiVideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ArrayList<TvShow> getListAllVideo() {
        return listAllVideo;
    }

    public void setListAllVideo(ArrayList<TvShow> listAllVideo) {
        this.listAllVideo = listAllVideo;
    }

    @Override
    public Fragment getItem(int position) {
        return TodaysFavoriteFragment.newInstance(getListAllVideo().get(position));
    }

    @Override
    public int getCount() {
        return getListAllVideo().size();
    }

    @Override
    public float getPageWidth(int position) {
        // 0.7 makes each page fill 70% of the pager width; the other 30% shows part of the
        // following page.
        return 0.7f;
    }
}
