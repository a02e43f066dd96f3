/*
 * Feeds a pager with one NewReleasedMovieFragment per Video in a list the caller supplies through
 * setListNewReleasedMovie. getCount and getItem both read that list, so the page count and the
 * fragment at each position always come from the same data. Pages are narrower than the pager so
 * neighbours peek in.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.NewReleasedMovieFragment;
import com.zenbevex.useetvapi.model.Video;

import java.util.ArrayList;

public class NewReleasedMoviePagerAdapter extends FragmentPagerAdapter {

  /**
   * Starts empty, so the pager shows no pages until setListNewReleasedMovie supplies data.
   */
  private ArrayList<Video> listNewReleasedMovie = new ArrayList<>();

  public NewReleasedMoviePagerAdapter(@NonNull FragmentManager fm) {
    super(fm);
  }

  public ArrayList<Video> getListNewReleasedMovie() {
    return listNewReleasedMovie;
  }

  public void setListNewReleasedMovie(ArrayList<Video> listNewReleasedMovie) {
    this.listNewReleasedMovie = listNewReleasedMovie;
  }

  @Override
  public Fragment getItem(int position) {
    return NewReleasedMovieFragment.newInstance(getListNewReleasedMovie().get(position));
  }

  @Override
  public int getCount() {
    return getListNewReleasedMovie().size();
  }

  @Override
  public float getPageWidth(int position) {
    // Each page spans 70% of the pager width, leaving about 30% for the next page.
    return 0.70f;
  }
}
