/*
 * Turns a list of movies into pager pages, building a new MovieItemFragment from the movie at each
 * requested position. Unlike the other pager adapters here, this one does not set up its list in
 * the constructor, so setListMovie must run before getCount is called. Each page takes 70 percent
 * of the pager width.
 */
package com.zenbevex.useetv.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbevex.useetv.ui.fragment.MovieItemFragment;
import com.zenbevex.useetvapi.model.Movie;

import java.util.ArrayList;

public class MoviePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Movie> listMovie;

    public ArrayList<Movie> getListMovie() {
        return listMovie;
    }

    public void setListMovie(ArrayList<Movie> listMovie) {
        this.listMovie = listMovie;
    }

    public MoviePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MovieItemFragment.newInstance(getListMovie().get(position));
    }

    @Override
    public int getCount() {
        return getListMovie().size();
    }

    @Override
    public float getPageWidth(int position) {
        return 0.7f;
    }
}
