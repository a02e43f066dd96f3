/*
 * A two-tab pager for a single TV channel: tab 0 shows what is on now and tab 1 shows the
 * channel's schedule, with titles taken from a fixed array. Each fragment is created on first
 * request and then cached in a field. The channel given to setTvChannel is therefore read only
 * when that fragment is first created. Setting another channel later does not rebuild tabs that
 * already exist.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.NowPlayingFragment;
import com.zenbevex.useetv.ui.fragment.TvScheduleFragment;
import com.zenbevex.useetvapi.model.TvChannel;

public class ChannelPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array length sets the page count, and its order must match the cases in getItem and the
     * titles returned by getPageTitle.
     */
    private final String[] mFragmentTitleList = {"NOW PLAYING", "SCHEDULE"};

    private TvChannel tvChannel;
    private Fragment nowPlayingFragment;
    private Fragment scheduleFragment;

    public ChannelPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TvChannel getTvChannel() {
        return tvChannel;
    }

    public void setTvChannel(TvChannel tvChannel) {
        this.tvChannel = tvChannel;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Created once and reused, so repeated getItem calls for tab 0 return the same
                // fragment instance.
                if (nowPlayingFragment == null)
                    nowPlayingFragment = NowPlayingFragment.newInstance(getTvChannel());
                return nowPlayingFragment;
            case 1:
                if (scheduleFragment == null)
                    scheduleFragment = TvScheduleFragment.newInstance(getTvChannel());
                return scheduleFragment;
        }
        // Reached only for positions other than 0 and 1, which a count of 2 does not produce.
        return null;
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
