/*
 * Shows a list of IntroFragment pages, supplied from outside, in a ViewPager. It returns the
 * stored fragment for each position and uses the list size as the page count.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.IntroFragment;

import java.util.ArrayList;

public class IntroPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<IntroFragment> introFragments;

    public IntroPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ArrayList<IntroFragment> getIntroFragments() {
        return introFragments;
    }

    public void setIntroFragments(ArrayList<IntroFragment> introFragments) {
        this.introFragments = introFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return getIntroFragments().get(position);
    }

    @Override
    public int getCount() {
        // No list exists until setIntroFragments is called, so the pager must not ask for a count
        // before then.
        return getIntroFragments().size();
    }
}
