/*
 * Feeds a pager with one TodaysFavoriteFragment per TvShow in a list the caller supplies through
 * setListNewMovie. The pager asks getCount for the page total and getItem for each page, and both
 * read the same list. Each page takes 70% of the pager width, so the next page shows at the edge.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.TodaysFavoriteFragment;
import com.zenbevex.useetvapi.model.TvShow;

import java.util.ArrayList;

public class NewMoviePagerAdapter extends FragmentPagerAdapter {

  /**
   * Starts empty, so getCount returns 0 until a list is set.
   */
  private ArrayList<TvShow> listNewMovie = new ArrayList<>();

  public NewMoviePagerAdapter(@NonNull FragmentManager fm) {
    super(fm);
  }

  public ArrayList<TvShow> getListNewMovie() {
    return listNewMovie;
  }

  public void setListNewMovie(ArrayList<TvShow> listNewMovie) {
    this.listNewMovie = listNewMovie;
  }

  @Override
  public Fragment getItem(int position) {
    return TodaysFavoriteFragment.newInstance(getListNewMovie().get(position));
  }

  @Override
  public int getCount() {
    return getListNewMovie().size();
  }

  @Override
  public float getPageWidth(int position) {
    // 0.70f is a fraction of the pager width, so about 30% of the following page stays visible
    // beside the current one.
    return 0.70f;
  }
}
