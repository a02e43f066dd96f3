/*
 * Shows the free movie catalogue as a stack of category sections, each a horizontal pager of
 * movies. onCreateView inflates the layout and binds the views. onActivityCreated then hides the
 * scrolling content behind a progress bar and sends a GetMovieRequest of type "free" with this
 * fragment as its listener. The request answers through onGetMovieSuccess, which reveals the
 * content, shows or hides each section by its list and hands each shown list to showMovieList;
 * onGetMovieFailed and onTokenExpired cover the other outcomes. All these callbacks share the
 * bound view fields, so none of them may run before onCreateView has bound them.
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

/**
 * Serves both as the listener for the movie request and as the click listener for the "more" icon
 * of the animation section.
 */
public class FreeMovieFragment extends BaseFragment implements GetMovieRequest.OnGetMovieRequestListener, View.OnClickListener {

    /**
     * Visible while the request is in flight; both onGetMovieSuccess and onGetMovieFailed hide it.
     */
    @BindView(R.id.progress_bar_free_movie) ProgressBar progressBarFreeMovie;

    /**
     * Each category has three bound views: a "more" icon, the pager holding its movies, and the
     * wrapping layout whose visibility onGetMovieSuccess sets.
     */
    @BindView(R.id.iv_more_sinematek) ImageView imgMoreSinematek;
    @BindView(R.id.pager_sinematek) ViewPager pagerSinematek;
    @BindView(R.id.ln_sinematek) LinearLayout lnSinematek;

    @BindView(R.id.iv_more_new_release) ImageView imgMoreNewRelease;
    @BindView(R.id.pager_new_release) ViewPager pagerNewRelease;
    @BindView(R.id.ln_new_release) LinearLayout lnNewRelease;

    @BindView(R.id.iv_more_international) ImageView imgMoreInternasional;
    @BindView(R.id.pager_internasional) ViewPager pagerInternasional;
    @BindView(R.id.ln_internasional) LinearLayout lnInternasional;

    @BindView(R.id.iv_more_festival_film) ImageView imgMoreFestivalFilm;
    @BindView(R.id.pager_festival_film) ViewPager pagerFestivalFilm;
    @BindView(R.id.ln_festival_film) LinearLayout lnFestivalFilm;

    @BindView(R.id.iv_more_korean_delight) ImageView imgMoreKoreanDelight;
    @BindView(R.id.pager_korean_delight) ViewPager pagerKoreanDelight;
    @BindView(R.id.ln_korean_delight) LinearLayout lnKoreanDelight;

    @BindView(R.id.iv_more_film_nasional) ImageView imgMoreFilmNasional;
    @BindView(R.id.pager_film_nasional) ViewPager pagerFilmNasional;
    @BindView(R.id.ln_film_nasional) LinearLayout lnFilmNasional;

    @BindView(R.id.iv_more_asia) ImageView imgMoreAsia;
    @BindView(R.id.pager_asia) ViewPager pagerAsia;
    @BindView(R.id.ln_asia) LinearLayout lnAsia;

    @BindView(R.id.iv_more_animasi_movie) ImageView imgMoreAnimasiMovie;
    @BindView(R.id.pager_animasi_movie) ViewPager pagerAnimasiMovie;
    @BindView(R.id.ln_animasi_movie) LinearLayout lnAnimasiMovie;

    /**
     * Kept GONE from the start of the request until onGetMovieSuccess; a failure leaves it hidden,
     * with only the toast shown.
     */
    @BindView(R.id.nv_free_movie_content) NestedScrollView nvFreeMovieContent;

    /**
     * Created and sent anew on every onActivityCreated call, so a recreated activity issues a
     * fresh request.
     */
    private GetMovieRequest getMovieRequest;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FreeMovieFragment(){}


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_movie, container, false);
        // Binding here fills the @BindView fields through FreeMovieFragment_ViewBinding before any
        // later lifecycle step or request callback reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("FreeMoviePage");
        // Only this icon gets a click listener, so onClick only ever receives its id.
        imgMoreAnimasiMovie.setOnClickListener(this);
        nvFreeMovieContent.setVisibility(View.GONE);
        progressBarFreeMovie.setVisibility(View.VISIBLE);
        getMovieRequest = new GetMovieRequest();
        getMovieRequest.setType("free");
        // The listener and context are set before callApi so the result has a receiver.
        getMovieRequest.setOnGetMovieRequestListener(this);
        getMovieRequest.setContext(getContext());
        getMovieRequest.callApi();
    }

    @Override
    public void onGetMovieSuccess(MovieResponse response) {
        // A reply that arrives after the fragment has left has no views or child fragments to fill.
        if (!isAdded()) {
            return;
        }
        // Each of the eight sections below is explicitly set to VISIBLE or GONE on every path, so
        // the outcome never depends on an earlier visibility state.
        nvFreeMovieContent.setVisibility(View.VISIBLE);
        progressBarFreeMovie.setVisibility(View.GONE);

        // Sections are hidden when empty or holding a single movie (except Internasional)
        if(response.getItem().getListSinematek()!=null){
            // The null test just above has to come first because size() is called on the same
            // list. Traced: a Sinematek list of 3 movies passes both size()>0 and size()!=1 and
            // the section shows; a list of 1 fails the second test and is hidden; an empty or null
            // list is hidden too.
            if(response.getItem().getListSinematek().size()>0){
                if(response.getItem().getListSinematek().size()!=1){
                    lnSinematek.setVisibility(View.VISIBLE);
                    // showMovieList installs a new adapter on each call, replacing whatever the
                    // pager held before.
                    showMovieList(response.getItem().getListSinematek(), pagerSinematek);
                }else {
                    lnSinematek.setVisibility(View.GONE);
                }
            }else {
                lnSinematek.setVisibility(View.GONE);
            }
        }else {
            lnSinematek.setVisibility(View.GONE);
        }

        if(response.getItem().getListNewReleased()!=null){
            if(response.getItem().getListNewReleased().size()>0){
                if(response.getItem().getListNewReleased().size()!=1){
                    lnNewRelease.setVisibility(View.VISIBLE);
                    showMovieList(response.getItem().getListNewReleased(), pagerNewRelease);
                }else {
                    lnNewRelease.setVisibility(View.GONE);
                }
            }else {
                lnNewRelease.setVisibility(View.GONE);
            }
        }else {
            lnNewRelease.setVisibility(View.GONE);
        }

        if(response.getItem().getListInternasional()!=null){
            // A single Internasional movie passes this one test, so the section shows with a
            // one-page pager.
            if(response.getItem().getListInternasional().size()>0){
                lnInternasional.setVisibility(View.VISIBLE);
                showMovieList(response.getItem().getListInternasional(), pagerInternasional);
            }else {
                lnInternasional.setVisibility(View.GONE);
            }
        }else{
            lnInternasional.setVisibility(View.GONE);
        }

        if(response.getItem().getListFestivalFilm()!=null){
            if(response.getItem().getListFestivalFilm().size()>0){
                if(response.getItem().getListFestivalFilm().size()!=1){
                    lnFestivalFilm.setVisibility(View.VISIBLE);
                    showMovieList(response.getItem().getListFestivalFilm(), pagerFestivalFilm);
                }else {
                    lnFestivalFilm.setVisibility(View.GONE);
                }
            }else {
                lnFestivalFilm.setVisibility(View.GONE);
            }
        }else {
            lnFestivalFilm.setVisibility(View.GONE);
        }

        if(response.getItem().getListKoreanDelight()!=null){
            if(response.getItem().getListKoreanDelight().size()>0){
                if(response.getItem().getListKoreanDelight().size()!=1){
                    lnKoreanDelight.setVisibility(View.VISIBLE);
                    showMovieList(response.getItem().getListKoreanDelight(), pagerKoreanDelight);
                }else {
                    lnKoreanDelight.setVisibility(View.GONE);
                }
            }else {
                lnKoreanDelight.setVisibility(View.GONE);
            }
        }else {
            lnKoreanDelight.setVisibility(View.GONE);
        }

        if(response.getItem().getListFilmNasional()!=null){
            if(response.getItem().getListFilmNasional().size()>0){
                if(response.getItem().getListFilmNasional().size()!=1){
                    lnFilmNasional.setVisibility(View.VISIBLE);
                    showMovieList(response.getItem().getListFilmNasional(), pagerFilmNasional);
                }else {
                    lnFilmNasional.setVisibility(View.GONE);
                }
            }else {
                lnFilmNasional.setVisibility(View.GONE);
            }
        }else {
            lnFilmNasional.setVisibility(View.GONE);
        }

        if(response.getItem().getListAnimasi()!=null){
            if(response.getItem().getListAnimasi().size()>0){
                if(response.getItem().getListAnimasi().size()!=1){
                    lnAnimasiMovie.setVisibility(View.VISIBLE);
                    showMovieList(response.getItem().getListAnimasi(), pagerAnimasiMovie);
                }else {
                    lnAnimasiMovie.setVisibility(View.GONE);
                }
            }else {
                lnAnimasiMovie.setVisibility(View.GONE);
            }
        }else {
            lnAnimasiMovie.setVisibility(View.GONE);
        }

        if(response.getItem().getListAsia()!=null){
            if(response.getItem().getListAsia().size()>0){
                if(response.getItem().getListAsia().size()!=1){
                    lnAsia.setVisibility(View.VISIBLE);
                    showMovieList(response.getItem().getListAsia(), pagerAsia);
                }else {
                    lnAsia.setVisibility(View.GONE);
                }
            }else {
                lnAsia.setVisibility(View.GONE);
            }
        }else {
            lnAsia.setVisibility(View.GONE);
        }


    }

    /**
     * Each call builds a fresh MoviePagerAdapter over the given list using this fragment's child
     * fragment manager, which needs the fragment to be attached; this is why onGetMovieSuccess
     * returns early when isAdded() is false.
     */
    private void showMovieList(ArrayList<Movie> listMovie, ViewPager viewPager){
        MoviePagerAdapter adapter = new MoviePagerAdapter(getChildFragmentManager());
        adapter.setListMovie(listMovie);
        viewPager.setAdapter(adapter);
        // Negative margin lets neighbouring pages show beside the current one
        viewPager.setPageMargin(-480);
    }

    /**
     * Leaves the content view GONE, so after a failure the screen shows only the toast until the
     * fragment is recreated and onActivityCreated sends the request again.
     */
    @Override
    public void onGetMovieFailed(String errMessage) {
        progressBarFreeMovie.setVisibility(View.GONE);
        Util.showToast(getContext(), errMessage);
    }

    @Override
    public void onClick(View view) {
        // Stays null for any view id the switch does not list, and is passed on unchanged.
        String categoryId = null;

        switch (view.getId()){
            case R.id.iv_more_animasi_movie:
                categoryId = "animasi_movie";
                break;
        }
        DetailVideoByCategoryActivity.start(getActivity(), categoryId, null);
    }

    /**
     * Sends the user back to the splash screen and finishes the host activity so the user does not
     * return to it.
     */
    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }

    /**
     * Nothing happens here, so if the request reports invalid parameters, the spinner and the
     * hidden content set in onActivityCreated stay as they were.
     */
    @Override
    public void onParamsInvalid(HashMap<String, String> validationParams) {

    }
}
