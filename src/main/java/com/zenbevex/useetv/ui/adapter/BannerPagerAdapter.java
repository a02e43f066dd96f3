/*
 * Builds one BannerFrament per Banner in a list, and the isEconcert flag chooses which factory
 * overload creates it. The list has no default value. setListBanner must therefore run before the
 * pager calls getCount or getItem.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.BannerFrament;
import com.zenbevex.useetvapi.model.Banner;

import java.util.ArrayList;

public class BannerPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Banner> listBanner;
    private boolean isEconcert = false;

    public BannerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public boolean isEconcert() {
        return isEconcert;
    }

    public void setEconcert(boolean econcert) {
        isEconcert = econcert;
    }

    public ArrayList<Banner> getListBanner() {
        return listBanner;
    }

    public void setListBanner(ArrayList<Banner> listBanner) {
        this.listBanner = listBanner;
    }

    @Override
    public Fragment getItem(int i) {
        // When the flag is set, the two-argument factory receives it; otherwise the one-argument
        // form is used with the banner alone.
        if (isEconcert) {
            return BannerFrament.newInstance(getListBanner().get(i), isEconcert);
        } else {
            return BannerFrament.newInstance(getListBanner().get(i));
        }
    }

    @Override
    public int getCount() {
        return getListBanner().size();
    }

}
