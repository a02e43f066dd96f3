/*
 * Serves a ViewPager with one TrailerVideoFragment per Video in its list, each page 0.7 of the
 * pager's width so part of the next page shows. The list starts empty, so there are no pages until
 * setListTrailerVideo replaces it. getItem makes a new fragment from the Video at that position.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TrailerVideoFragment;
import com.zenbevex.useetvapi.model.Video;

import java.util.ArrayList;

public class TrailerVideoPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Video> listTrailerVideo = new ArrayList<>();

    public TrailerVideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ArrayList<Video> getListTrailerVideo() {
        return listTrailerVideo;
    }

    public void setListTrailerVideo(ArrayList<Video> listTrailerVideo) {
        this.listTrailerVideo = listTrailerVideo;
    }

    @Override
    public Fragment getItem(int position) {
        return TrailerVideoFragment.newInstance(getListTrailerVideo().get(position));
    }

    @Override
    public int getCount() {
        return getListTrailerVideo().size();
    }

    @Override
    public float getPageWidth(int position) {
        return 0.7f;
    }

}
