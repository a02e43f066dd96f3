/*
 * Builds one TodaysFavoriteFragment per TvShow in the stored list, and the list size is the page
 * count. The list starts empty and is replaced whole by setListKuliahRamadhanVideo.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TodaysFavoriteFragment;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class KuliahRamadhanPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<TvShow> listKuliahRamadhanVideo = new ArrayList<>();

	public KuliahRamadhanPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public ArrayList<TvShow> getListKuliahRamadhanVideo() {
		return listKuliahRamadhanVideo;
	}

	public void setListKuliahRamadhanVideo(ArrayList<TvShow> listKuliahRamadhanVideo) {
		this.listKuliahRamadhanVideo = listKuliahRamadhanVideo;
	}

	@Override
	public Fragment getItem(int position) {
		// The pager asks for positions below getCount only, so the index stays inside the list.
		return TodaysFavoriteFragment.newInstance(getListKuliahRamadhanVideo().get(position));
	}

	@Override
	public int getCount() {
		return getListKuliahRamadhanVideo().size();
	}

	@Override
	public float getPageWidth(int position) {
		// A width of 0.7 fills 70% of the pager with each page, leaving the next one partly
		// visible.
		return 0.7f;
	}
}
