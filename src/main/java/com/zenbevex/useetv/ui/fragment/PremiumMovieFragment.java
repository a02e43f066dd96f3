/*
 * Shows premium movies in three ViewPager rows (new, movies, kids), filled from one
 * GetMovieRequest of type "premium" that this fragment listens to. onActivityCreated wires the
 * "more" icons, shows the progress bar, hides the content, and builds and starts a new request. On
 * success each row with items gets a fresh MoviePagerAdapter. A failure only hides the progress
 * bar and shows a toast; this fragment has no retry. Each callback checks isAdded first, so a late
 * reply does not touch views or the activity.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailVideoByCategoryActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.adapter.MoviePagerAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.Movie;
import com.zenbevex.useetvapi.request.GetMovieRequest;
import com.zenbevex.useetvapi.response.MovieResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class PremiumMovieFragment extends BaseFragment implements GetMovieRequest.OnGetMovieRequestListener, View.OnClickListener {
    @BindView(R.id.pager_movies)
    ViewPager pagerMovies;
    @BindView(R.id.img_more_movies)
    ImageView imgMoreMovies;
    @BindView(R.id.pager_kids)
    ViewPager pagerKids;
    @BindView(R.id.img_more_kids)
    ImageView imgMoreKids;
    @BindView(R.id.ln_kids)
    LinearLayout lnKids;
    @BindView(R.id.progress_bar_premium_movie)
    ProgressBar progressBarPremiumMovie;
    @BindView(R.id.nv_premium_movie_content)
    NestedScrollView nvPremiumMovieContent;

    /**
     * A new request is built every time onActivityCreated runs.
     */
    private GetMovieRequest getMovieRequest;
    private ArrayList<Movie> listMovie;
    @BindView(R.id.pager_new_movie)
    ViewPager pagerNewMovie;
    @BindView(R.id.img_more_new_movie)
    ImageView imgMoreNewMovie;
    @BindView(R.id.ln_new_movie)
    LinearLayout lnNewMovie;
    @BindView(R.id.ln_movies)
    LinearLayout lnMovies;

    public PremiumMovieFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium_movie, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("PremiumMoviePage");
        imgMoreNewMovie.setOnClickListener(this);
        imgMoreKids.setOnClickListener(this);
        imgMoreMovies.setOnClickListener(this);
        listMovie = new ArrayList<>();
        // The progress bar stays up and the content stays hidden until a callback arrives.
        progressBarPremiumMovie.setVisibility(View.VISIBLE);
        nvPremiumMovieContent.setVisibility(View.GONE);
        getMovieRequest = new GetMovieRequest();
        getMovieRequest.setContext(getContext());
        getMovieRequest.setOnGetMovieRequestListener(this);
        getMovieRequest.setType("premium");
        getMovieRequest.callApi();
    }

    @Override
    public void onGetMovieSuccess(MovieResponse response) {
        // A reply that arrives after the fragment has left has no views or child fragments to fill.
        if (!isAdded()) {
            return;
        }
        // Loading is over, so the progress bar gives way to the scroll content.
        progressBarPremiumMovie.setVisibility(View.GONE);
        nvPremiumMovieContent.setVisibility(View.VISIBLE);
        // Each section shows only when its list is non-null and non-empty; for example a null
        // new-movie list sets lnNewMovie to GONE and skips showNewMovie.
        if(response.getItem().getListNewMovie() != null) {
            if (response.getItem().getListNewMovie().size() > 0) {
                lnNewMovie.setVisibility(View.VISIBLE);
                showNewMovie(response.getItem().getListNewMovie());
            } else {
                lnNewMovie.setVisibility(View.GONE);
            }
        } else {
            lnNewMovie.setVisibility(View.GONE);
        }

        if(response.getItem().getListMovie() != null) {
            if (response.getItem().getListMovie().size() > 0) {
                lnMovies.setVisibility(View.VISIBLE);
                showMovies(response.getItem().getListMovie());
            } else {
                lnMovies.setVisibility(View.GONE);
            }
        } else {
            lnMovies.setVisibility(View.GONE);
        }
        if(response.getItem().getListKids() != null) {
            if (response.getItem().getListKids().size() > 0) {
                lnKids.setVisibility(View.VISIBLE);
                showKidsMovie(response.getItem().getListKids());
            } else {
                lnKids.setVisibility(View.GONE);
            }
        } else {
            lnKids.setVisibility(View.GONE);
        }
    }

    private void showKidsMovie(ArrayList<Movie> movieList) {
        // Each call builds a new adapter on this fragment's child FragmentManager, so whatever
        // fragments it manages are nested under this fragment.
        MoviePagerAdapter adapter = new MoviePagerAdapter(getChildFragmentManager());
        adapter.setListMovie(movieList);
        pagerKids.setAdapter(adapter);
        // ViewPager page margins are in pixels; -480 pulls the neighbouring pages 480 px closer,
        // so parts of them show at the sides of the current one.
        pagerKids.setPageMargin(-480);
    }

    private void showMovies(ArrayList<Movie> movieList) {
        MoviePagerAdapter adapter = new MoviePagerAdapter(getChildFragmentManager());
        adapter.setListMovie(movieList);
        pagerMovies.setAdapter(adapter);
        pagerMovies.setPageMargin(-480);
    }

    private void showNewMovie(ArrayList<Movie> movieList) {
        MoviePagerAdapter adapter = new MoviePagerAdapter(getChildFragmentManager());
        adapter.setListMovie(movieList);
        pagerNewMovie.setAdapter(adapter);
        pagerNewMovie.setPageMargin(-480);
    }

    @Override
    public void onGetMovieFailed(String message) {
        // A reply that arrives after the fragment has left has no view or context to show it.
        if (!isAdded()) {
            return;
        }
        // The content stays hidden, since only success makes it visible; the message is shown as a
        // toast.
        progressBarPremiumMovie.setVisibility(View.GONE);
        Util.showToast(getContext(), message);
    }

    @Override
    public void onClick(View view) {
        // Only the three icons are wired to this listener, so category stays null only for an id
        // that is not listed.
        String category = null;
        switch (view.getId()) {
            case R.id.img_more_new_movie:
                category = "new";
                break;
            case R.id.img_more_movies:
                category = "movies";
                break;
            case R.id.img_more_kids:
                category = "kids";
                break;
        }
        DetailVideoByCategoryActivity.start(getActivity(), category, null);
    }

    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        // An expired token sends the user back to the splash screen and closes the current
        // activity.
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> errors) {

    }
}
