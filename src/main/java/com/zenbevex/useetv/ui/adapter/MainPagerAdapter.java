/*
 * Supplies the three top-level pages of the main pager: home posters at position 0, the category
 * menu at 1 and TV at 2. Each fragment is created on its first request and kept in a field, so
 * repeated getItem calls for the same position return the same instance.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.MenuCategoryFragment;
import com.zenbevex.useetv.ui.fragment.PosterHomeFragment;
import com.zenbevex.useetv.ui.fragment.TvFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private PosterHomeFragment homeFragment = null;
    private MenuCategoryFragment menuCategoryFragment;
    private TvFragment tvFragment = null;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position)
        {
            case 0:
            {
                if (homeFragment == null)
                    homeFragment = new PosterHomeFragment();
                return homeFragment;
            }
            case 1:
            {
                if (menuCategoryFragment == null)
                    menuCategoryFragment = new MenuCategoryFragment();
                return menuCategoryFragment;
            }

            case 2:
            {
                if (tvFragment == null)
                    tvFragment = new TvFragment();
                return tvFragment;
            }

            default:
            {
                break;
            }
        }
        // Reached only for positions outside 0 to 2, which the pager does not request while
        // getCount returns 3.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

}
