/*
 * Turns each VideoCategory into one pager page. The page count and titles come from the category
 * list, and each page is an AllVideoFragment built from the category code with the fixed type
 * "vod". setListCategory must be called before the pager asks for pages, because the field starts
 * null.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.AllVideoFragment;
import com.zenbevex.useetvapi.model.VideoCategory;

import java.util.ArrayList;

public class VideoPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<VideoCategory> listCategory;

    public ArrayList<VideoCategory> getListCategory() {
        return listCategory;
    }

    public void setListCategory(ArrayList<VideoCategory> listCategory) {
        this.listCategory = listCategory;
    }

    public VideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so a
        // later list change does not rebuild pages that already exist.
        return AllVideoFragment.newInstance(getListCategory().get(position).getCode(), "vod");
    }

    @Override
    public int getCount() {
        return getListCategory().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getListCategory().get(position).getName();
    }
}
