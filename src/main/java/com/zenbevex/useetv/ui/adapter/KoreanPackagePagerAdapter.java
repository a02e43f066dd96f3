/*
 * Turns each TvShow in the Korean-package list into a TodaysFavoriteFragment page. The list starts
 * empty, so the pager has zero pages until setListKoreanPackage replaces it.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TodaysFavoriteFragment;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class KoreanPackagePagerAdapter extends FragmentPagerAdapter {
	private ArrayList<TvShow> listKoreanPackage = new ArrayList<>();

	public KoreanPackagePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public ArrayList<TvShow> getListKoreanPackage() {
		return listKoreanPackage;
	}

	public void setListKoreanPackage(ArrayList<TvShow> listKoreanPackage) {
		this.listKoreanPackage = listKoreanPackage;
	}

	@Override
	public Fragment getItem(int position) {
		return TodaysFavoriteFragment.newInstance(getListKoreanPackage().get(position));
	}

	@Override
	public int getCount() {
		return getListKoreanPackage().size();
	}

	@Override
	public float getPageWidth(int position) {
		// Pages are 70% of the pager's width, so the following page shows at the edge.
		return 0.7f;
	}
}
