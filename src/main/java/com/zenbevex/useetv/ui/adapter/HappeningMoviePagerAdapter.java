/*
 * Pages through a list of Event items, one HappeningFragment per event. The list starts empty, and
 * setListHappeningMovie swaps in a new list reference without notifying the pager.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.HappeningFragment;
import com.zenbevex.useetvapi.model.Event;

import java.util.ArrayList;

public class HappeningMoviePagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Event> listHappeningPackage = new ArrayList<>();

	public HappeningMoviePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public ArrayList<Event> getListHappeningPackage() {
		return listHappeningPackage;
	}

	public void setListHappeningMovie(ArrayList<Event> listHappeningPackage) {
		this.listHappeningPackage = listHappeningPackage;
	}

	@Override
	public Fragment getItem(int position) {
		return HappeningFragment.newInstance(getListHappeningPackage().get(position));
	}

	@Override
	public int getCount() {
		return getListHappeningPackage().size();
	}

	@Override
	public float getPageWidth(int position) {
		// Returning 0.7 makes each page 70% as wide as the pager, leaving the neighbouring page
		// partly visible.
		return 0.7f;
	}
}
