/*
 * Shows the free-movie page as a set of horizontal poster rows, one per category. On activity
 * creation it switches the state view to loading, hides the scrolling content and calls a lazily
 * built GetMovieRequest of type "free", which reports back through the listener methods here. On
 * success it reveals the content and shows or hides each category row by its list size. On failure
 * it switches to the error layout, whose retry button re-runs the same request. The animation
 * row's "more" icon opens DetailVideoByCategoryActivity, and invalid parameters send the user back
 * to SplashscreenActivity.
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

/**
 * Serves both as the movie request listener and as the click handler for the retry button and the
 * animation "more" icon, so onClick dispatches on the view id.
 */
public class PosterFreeMovieFragment extends BaseFragment implements GetMovieRequest.OnGetMovieRequestListener, View.OnClickListener {

    /**
     * Switches between the loading, content and error layouts, and its error layout supplies the
     * retry button.
     */
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Each category has a "more" icon, a horizontal poster list and a wrapping layout; the wrapper
     * is the view that gets hidden or shown.
     */
    @BindView(R.id.iv_more_sinematek)
    ImageView imgMoreSinematek;
    @BindView(R.id.rv_sinematek)
    RecyclerView rvSinematek;
    @BindView(R.id.ln_sinematek)
    LinearLayout lnSinematek;

    @BindView(R.id.iv_more_new_release)
    ImageView imgMoreNewRelease;
    @BindView(R.id.rv_new_release)
    RecyclerView rvNewRelease;
    @BindView(R.id.ln_new_release)
    LinearLayout lnNewRelease;

    @BindView(R.id.iv_more_international)
    ImageView imgMoreInternasional;
    @BindView(R.id.rv_internasional)
    RecyclerView rvInternasional;
    @BindView(R.id.ln_internasional)
    LinearLayout lnInternasional;

    @BindView(R.id.iv_more_festival_film)
    ImageView imgMoreFestivalFilm;
    @BindView(R.id.rv_festival_film)
    RecyclerView rvFestivalFilm;
    @BindView(R.id.ln_festival_film)
    LinearLayout lnFestivalFilm;

    @BindView(R.id.iv_more_korean_delight)
    ImageView imgMoreKoreanDelight;
    @BindView(R.id.rv_korean_delight)
    RecyclerView rvKoreanDelight;
    @BindView(R.id.ln_korean_delight)
    LinearLayout lnKoreanDelight;

    @BindView(R.id.iv_more_film_nasional)
    ImageView imgMoreFilmNasional;
    @BindView(R.id.rv_film_nasional)
    RecyclerView rvFilmNasional;
    @BindView(R.id.ln_film_nasional)
    LinearLayout lnFilmNasional;

    @BindView(R.id.iv_more_asia)
    ImageView imgMoreAsia;
    @BindView(R.id.rv_asia)
    RecyclerView rvAsia;
    @BindView(R.id.ln_asia)
    LinearLayout lnAsia;

    @BindView(R.id.iv_more_animasi_movie)
    ImageView imgMoreAnimasiMovie;
    @BindView(R.id.rv_animasi_movie)
    RecyclerView rvAnimasiMovie;
    @BindView(R.id.ln_animasi_movie)
    LinearLayout lnAnimasiMovie;

    /**
     * Scroll container for all category rows; it is hidden while loading and made visible only on
     * success.
     */
    @BindView(R.id.nv_free_movie_content)
    NestedScrollView nvFreeMovieContent;

    /**
     * Built on the first load and reused for every retry.
     */
    private GetMovieRequest getMovieRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster_free_movie, container, false);
        ButterKnife.bind(this, view);

        // All eight rows get the same setup. Fixed size tells RecyclerView that adapter changes
        // never alter its own dimensions, and a horizontal LinearLayoutManager makes each category
        // scroll sideways inside the vertical scroll view.
        rvAnimasiMovie.setHasFixedSize(true);
        rvAnimasiMovie.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rvAsia.setHasFixedSize(true);
        rvAsia.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rvFestivalFilm.setHasFixedSize(true);
        rvFestivalFilm.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rvFilmNasional.setHasFixedSize(true);
        rvFilmNasional.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rvInternasional.setHasFixedSize(true);
        rvInternasional.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rvKoreanDelight.setHasFixedSize(true);
        rvKoreanDelight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rvNewRelease.setHasFixedSize(true);
        rvNewRelease.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rvSinematek.setHasFixedSize(true);
        rvSinematek.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The retry button lives in the MultiStateView's error layout, so that layout must contain
        // R.id.retry; a null from findViewById would fail on setOnClickListener.
        View errorView = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        View btRetry = errorView.findViewById(R.id.retry);
        btRetry.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("FreeMoviePage");
        // Only the animation row's "more" icon gets a listener, so the other seven icons are bound
        // but do not respond to clicks.
        imgMoreAnimasiMovie.setOnClickListener(this);

        // The first load starts here, after onCreateView, so the bound views already exist when
        // the callbacks touch them.
        getFreeMovie();
    }

    /**
     * Shared by the first load and by retry: it hides the content, shows the loading layout and
     * fires the request. The request is configured only when first built; later calls reuse it
     * with the same type, listener and context.
     */
    private void getFreeMovie(){
        nvFreeMovieContent.setVisibility(View.GONE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        if (getMovieRequest == null) {
            getMovieRequest = new GetMovieRequest();
            getMovieRequest.setType("free");
            getMovieRequest.setOnGetMovieRequestListener(this);
            getMovieRequest.setContext(getContext());
        }
        getMovieRequest.callApi();
    }

    /**
     * Restores the content, then decides each category row on its own. A null list, an empty list
     * and a list with exactly one movie all hide the row's wrapper, while two or more show it and
     * fill its list. For example, three Asia movies and one Korean movie show the Asia row with
     * three posters and hide the Korean row. getItem() is used without a null check, so a success
     * response must carry an item.
     */
    @Override
    public void onGetMovieSuccess(MovieResponse movieResponse) {
        nvFreeMovieContent.setVisibility(View.VISIBLE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        if(movieResponse.getItem().getListSinematek() != null){
            if(movieResponse.getItem().getListSinematek().size() > 0){
                if (movieResponse.getItem().getListSinematek().size() != 1) {
                    lnSinematek.setVisibility(View.VISIBLE);
                    showMovieList(movieResponse.getItem().getListSinematek(), rvSinematek);
                } else {
                    lnSinematek.setVisibility(View.GONE);
                }
            }
            else{
                lnSinematek.setVisibility(View.GONE);
            }
        }
        else{
            lnSinematek.setVisibility(View.GONE);
        }

        if(movieResponse.getItem().getListNewReleased() != null){
            if(movieResponse.getItem().getListNewReleased().size() > 0){
                if (movieResponse.getItem().getListNewReleased().size() != 1) {
                    lnNewRelease.setVisibility(View.VISIBLE);
                    showMovieList(movieResponse.getItem().getListNewReleased(), rvNewRelease);
                } else {
                    lnNewRelease.setVisibility(View.GONE);
                }
            }
            else{
                lnNewRelease.setVisibility(View.GONE);
            }
        }
        else{
            lnNewRelease.setVisibility(View.GONE);
        }

        // The international row skips the single-item rule, so here a list of one movie is shown.
        if(movieResponse.getItem().getListInternasional() != null){
            if(movieResponse.getItem().getListInternasional().size() > 0){
                lnInternasional.setVisibility(View.VISIBLE);
                showMovieList(movieResponse.getItem().getListInternasional(), rvInternasional);
            }
            else{
                lnInternasional.setVisibility(View.GONE);
            }
        }
        else{
            lnInternasional.setVisibility(View.GONE);
        }

        if(movieResponse.getItem().getListFestivalFilm() != null){
            if(movieResponse.getItem().getListFestivalFilm().size() > 0){
                if (movieResponse.getItem().getListFestivalFilm().size() != 1) {
                    lnFestivalFilm.setVisibility(View.VISIBLE);
                    showMovieList(movieResponse.getItem().getListFestivalFilm(), rvFestivalFilm);
                } else {
                    lnFestivalFilm.setVisibility(View.GONE);
                }
            }
            else{
                lnFestivalFilm.setVisibility(View.GONE);
            }
        }
        else{
            lnFestivalFilm.setVisibility(View.GONE);
        }

        if(movieResponse.getItem().getListKoreanDelight() != null){
            if(movieResponse.getItem().getListKoreanDelight().size() > 0){
                if (movieResponse.getItem().getListKoreanDelight().size() != 1) {
                    lnKoreanDelight.setVisibility(View.VISIBLE);
                    showMovieList(movieResponse.getItem().getListKoreanDelight(), rvKoreanDelight);
                } else {
                    lnKoreanDelight.setVisibility(View.GONE);
                }
            }
            else{
                lnKoreanDelight.setVisibility(View.GONE);
            }
        }
        else{
            lnKoreanDelight.setVisibility(View.GONE);
        }

        if(movieResponse.getItem().getListFilmNasional() != null){
            if(movieResponse.getItem().getListFilmNasional().size() > 0){
                if (movieResponse.getItem().getListFilmNasional().size() != 1) {
                    lnFilmNasional.setVisibility(View.VISIBLE);
                    showMovieList(movieResponse.getItem().getListFilmNasional(), rvFilmNasional);
                } else {
                    lnFilmNasional.setVisibility(View.GONE);
                }
            }
            else{
                lnFilmNasional.setVisibility(View.GONE);
            }
        }
        else{
            lnFilmNasional.setVisibility(View.GONE);
        }

        // The animation row is the only one with a clickable "more" icon, so hiding it also
        // removes that way into the category page.
        if(movieResponse.getItem().getListAnimasi() != null){
            if(movieResponse.getItem().getListAnimasi().size() > 0) {
                if (movieResponse.getItem().getListAnimasi().size() != 1) {
                    lnAnimasiMovie.setVisibility(View.VISIBLE);
                    showMovieList(movieResponse.getItem().getListAnimasi(), rvAnimasiMovie);
                } else {
                    lnAnimasiMovie.setVisibility(View.GONE);
                }
            }
            else{
                lnAnimasiMovie.setVisibility(View.GONE);
            }
        }
        else{
            lnAnimasiMovie.setVisibility(View.GONE);
        }

        if(movieResponse.getItem().getListAsia() != null){
            if(movieResponse.getItem().getListAsia().size() > 0){
                if (movieResponse.getItem().getListAsia().size() != 1) {
                    lnAsia.setVisibility(View.VISIBLE);
                    showMovieList(movieResponse.getItem().getListAsia(), rvAsia);
                } else {
                    lnAsia.setVisibility(View.GONE);
                }
            }
            else{
                lnAsia.setVisibility(View.GONE);
            }
        }
        else{
            lnAsia.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter on every call, so a successful retry replaces each row's previous
     * adapter rather than updating it.
     */
    private void showMovieList(ArrayList<Movie> listVideo, RecyclerView recyclerView){
        MovieListAdapter adapter = new MovieListAdapter(getActivity());
        adapter.setListVideo(listVideo);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Switches to the error layout and passes the message to the base class helper. The content
     * view stays hidden from getFreeMovie until a later success.
     */
    @Override
    public void onGetMovieFailed(String errorMessage) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        showErrorRequestMessage(multiStateView, errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Only the retry button and the animation "more" icon use this listener. Retry reloads and
        // returns early, so param is "animasi_movie" whenever the navigation line runs.
        String param = null;
        switch (v.getId()){
            case R.id.retry:
                getFreeMovie();
                return;
            case R.id.iv_more_animasi_movie:
                param = "animasi_movie";
                break;
        }
        DetailVideoByCategoryActivity.start(getActivity(), param, null);
    }

    /**
     * Treats invalid request parameters by reopening the splash screen and finishing the host
     * activity; the errors map is not read.
     */
    @Override
    public void onParamsInvalid(HashMap<String, String> errors) {
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }

    @Override
    public void onTokenExpired() {

    }

}
