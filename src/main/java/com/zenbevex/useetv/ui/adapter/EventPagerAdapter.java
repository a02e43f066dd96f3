/*
 * Supplies the two tabs of a ViewPager, a live-stream fragment and a gallery fragment. Their
 * titles come from a fixed array, and the length of that array is the page count.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.EventGalleryFragment;
import com.zenbevex.useetv.ui.fragment.LiveEventFragment;

public class EventPagerAdapter extends FragmentPagerAdapter {
	private Fragment liveEventFragment;
	private Fragment galleryEventFragment;
	private final String[] mFragmentTitleList = {
			"LIVE STREAMING",
			"GALLERY"
	};

	public EventPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		
		// Each fragment is created once and kept in a field, so later calls for the same position
		// return that instance. Any position other than 0 or 1 returns null.
		switch (position) {
		case 0:
			if(liveEventFragment == null)
				liveEventFragment = new LiveEventFragment();
			return liveEventFragment;
			
		case 1:
			if(galleryEventFragment == null)
				galleryEventFragment = new EventGalleryFragment();
			return galleryEventFragment;
			
		}
		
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
