/*
 * Shows premium movies in three horizontal RecyclerView rows (new, movies, kids), all filled from
 * one GetMovieRequest of type "premium" that reports back to this fragment as its listener.
 * onCreateView binds the views, gives each row a horizontal layout manager and wires the retry
 * button inside the MultiStateView error layout. onActivityCreated builds the empty backing lists
 * and adapters, then getPremiumMovie shows the loading state and calls the API. On success the
 * content appears and each row is shown only if its list has items. On failure the error state
 * appears, and its retry button runs getPremiumMovie again.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailVideoByCategoryActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.adapter.MovieListAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.Movie;
import com.zenbevex.useetvapi.request.GetMovieRequest;
import com.zenbevex.useetvapi.response.MovieResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class PosterPremiumMovieFragment extends BaseFragment implements GetMovieRequest.OnGetMovieRequestListener, View.OnClickListener {
    @BindView(R.id.rv_movies)
    RecyclerView rvMovies;
    @BindView(R.id.img_more_movies)
    ImageView imgMoreMovies;
    @BindView(R.id.rv_kids)
    RecyclerView rvKids;
    @BindView(R.id.img_more_kids)
    ImageView imgMoreKids;
    @BindView(R.id.ln_kids)
    LinearLayout lnKids;
    @BindView(R.id.nv_premium_movie_content)
    NestedScrollView nvPremiumMovieContent;

    /**
     * Created lazily by the first getPremiumMovie call and kept, so a retry reuses it with the
     * same context, listener and type.
     */
    private GetMovieRequest getMovieRequest;
    /**
     * Each list is handed to its adapter in onActivityCreated, so the show methods can add items
     * in place and only notify the adapter.
     */
    private ArrayList<Movie>  listMovies, listKidsMovie;
    private MovieListAdapter listMoviesAdapter, listKidsMovieAdapter;
    @BindView(R.id.rv_new_movie)
    RecyclerView rvNewMovie;
    @BindView(R.id.img_more_new_movie)
    ImageView imgMoreNewMovie;
    private MovieListAdapter listNewMovieAdapter;
    private ArrayList<Movie> listNewMovies;
    @BindView(R.id.ln_new_movie)
    LinearLayout lnNewMovie;
    @BindView(R.id.ln_movies)
    LinearLayout lnMovies;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PosterPremiumMovieFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster_premium_movie, container, false);
        ButterKnife.bind(this, view);
        // Each row is a single horizontal strip; the "more" icons lead to the full category.
        rvNewMovie.setHasFixedSize(true);
        rvNewMovie.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvKids.setHasFixedSize(true);
        rvKids.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvMovies.setHasFixedSize(true);
        rvMovies.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The retry button is inside the MultiStateView error layout, not the fragment root, so it
        // is found there; its clicks reach the R.id.retry case in onClick.
        View viewError = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        viewError.findViewById(R.id.retry).setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("PremiumMoviePage");
        // All three "more" icons share onClick, which picks a category from the clicked view's id.
        imgMoreNewMovie.setOnClickListener(this);
        imgMoreKids.setOnClickListener(this);
        imgMoreMovies.setOnClickListener(this);
        listMovies = new ArrayList<>();
        listKidsMovie = new ArrayList<>();
        listNewMovies = new ArrayList<>();
        // Each adapter gets its list before it is attached, so rows can be refreshed later without
        // a new adapter.
        listMoviesAdapter = new MovieListAdapter(getActivity());
        listMoviesAdapter.setListVideo(listMovies);
        rvMovies.setAdapter(listMoviesAdapter);
        listKidsMovieAdapter = new MovieListAdapter(getActivity());
        listKidsMovieAdapter.setListVideo(listKidsMovie);
        rvKids.setAdapter(listKidsMovieAdapter);
        listNewMovieAdapter = new MovieListAdapter(getActivity());
        listNewMovieAdapter.setListVideo(listNewMovies);
        rvNewMovie.setAdapter(listNewMovieAdapter);
        // Runs only after the adapters exist, because the success callback writes into their
        // lists.
        getPremiumMovie();
    }

    private void getPremiumMovie() {
        // Loading state with the scroll content hidden until a callback arrives.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        nvPremiumMovieContent.setVisibility(View.GONE);
        if(getMovieRequest == null) {
            getMovieRequest = new GetMovieRequest();
            getMovieRequest.setContext(getContext());
            getMovieRequest.setOnGetMovieRequestListener(this);
            getMovieRequest.setType("premium");
        }
        // Called on every load, including retries.
        getMovieRequest.callApi();
    }

    @Override
    public void onGetMovieSuccess(MovieResponse response) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        nvPremiumMovieContent.setVisibility(View.VISIBLE);
        // The same rule holds for each section: a null or empty list hides its row, so for example
        // a kids list of size 0 sets lnKids to GONE and leaves its adapter untouched.
        if (response.getItem().getListNewMovie() != null) {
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
            if(response.getItem().getListMovie().size() > 0) {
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
        // Adds to the list the adapter already holds, then notifies it to redraw.
        listKidsMovie.addAll(movieList);
        listKidsMovieAdapter.setListVideo(listKidsMovie);
        listKidsMovieAdapter.notifyDataSetChanged();
    }

    private void showMovies(ArrayList<Movie> movieList) {
        listMovies.addAll(movieList);
        listMoviesAdapter.setListVideo(listMovies);
        listMoviesAdapter.notifyDataSetChanged();
    }

    private void showNewMovie(ArrayList<Movie> movieList) {
        listNewMovies.addAll(movieList);
        listNewMovieAdapter.setListVideo(movieList);
        listNewMovieAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMovieFailed(String message) {
        // Switching to the error state shows the layout holding the retry button wired in
        // onCreateView.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        showErrorRequestMessage(multiStateView, message);
    }

    @Override
    public void onClick(View view) {
        // Only the three icons and retry are wired to this listener, so category stays null only
        // for an id that is not listed.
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
            // Retry reloads the page and returns before any detail screen opens.
            case R.id.retry:
                getPremiumMovie();
                return;
        }
        // Opens the full list for the chosen category; the third argument is passed as null.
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
