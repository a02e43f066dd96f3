/*
 * Pages through a list of TvShow items and builds a TodaysFavoriteFragment for each one. The list
 * starts empty, so the pager shows no pages until setListFestivalMovie supplies one.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TodaysFavoriteFragment;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class FestivalMoviePagerAdapter extends FragmentPagerAdapter {
	private ArrayList<TvShow> listFestivalMovie = new ArrayList<>();

	public FestivalMoviePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public ArrayList<TvShow> getListFestivalMovie() {
		return listFestivalMovie;
	}

	public void setListFestivalMovie(ArrayList<TvShow> listFestivalMovie) {
		this.listFestivalMovie = listFestivalMovie;
	}

	@Override
	public Fragment getItem(int position) {
		return TodaysFavoriteFragment.newInstance(getListFestivalMovie().get(position));
	}

	@Override
	public int getCount() {
		return getListFestivalMovie().size();
	}

	@Override
	public float getPageWidth(int position) {
		return 0.7f;
	}
}
