/*
 * Builds the home screen: when the host activity is created it shows a loading state, hides the
 * content scroll view and requests banners, and only a successful banner reply starts the home
 * request. The home reply is walked section by section, with each section's items copied into
 * TvShow, Video or Event objects and handed to a pager adapter; sections with no items are hidden.
 * The banner pager advances on its own from a Timer whose task hops to the UI thread. That timer
 * is stopped in onStop, onDestroy and on retry, and onStart restarts it from the cached banner
 * list. If either request fails the screen switches to the error state, whose retry view starts
 * again from the banner request.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.EventActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.TodaysFavoriteActivity;
import com.zenbevex.useetv.ui.adapter.BannerPagerAdapter;
import com.zenbevex.useetv.ui.adapter.HappeningMoviePagerAdapter;
import com.zenbevex.useetv.ui.adapter.MostViewedPagerAdapter;
import com.zenbevex.useetv.ui.adapter.NewReleasedMoviePagerAdapter;
import com.zenbevex.useetv.ui.adapter.TodaysFavoritePagerAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.Banner;
import com.zenbevex.useetvapi.model.Event;
import com.zenbevex.useetvapi.model.HomeItem;
import com.zenbevex.useetvapi.model.TvShow;
import com.zenbevex.useetvapi.model.Video;
import com.zenbevex.useetvapi.request.GetBannerRequest;
import com.zenbevex.useetvapi.request.GetHomeRequest;
import com.zenbevex.useetvapi.response.BannerResponse;
import com.zenbevex.useetvapi.response.HomeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

/**
 * Listens for both request replies, for clicks on the "more" icons and the retry view, and for
 * state changes of the multi-state container.
 */
public class HomeFragment extends BaseFragment implements GetHomeRequest.OnHomeListener, GetBannerRequest.OnBannerListener, View.OnClickListener, MultiStateView.StateListener {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.pager_banner)
    ViewPager pagerBanner;
    @BindView(R.id.img_more_todaysFavorite)
    ImageView imgMoreTodaysFavorite;
    @BindView(R.id.pager_todays_favorite)
    ViewPager pagerTodaysFavorite;
    @BindView(R.id.ln_todays_favorite)
    LinearLayout lnTodaysFavorite;
    @BindView(R.id.img_more_new_released_movie)
    ImageView imgMoreNewReleasedMovie;
    @BindView(R.id.pager_new_release)
    ViewPager pagerNewRelease;
    @BindView(R.id.ln_new_released_movie)
    LinearLayout lnNewReleasedMovie;
    @BindView(R.id.pager_most_movie_viewed)
    ViewPager pagerMostMovieViewed;
    @BindView(R.id.ln_most_movie_viewed)
    LinearLayout lnMostMovieViewed;
    @BindView(R.id.img_more_happening)
    ImageView imgMoreHappening;
    @BindView(R.id.pager_happening)
    ViewPager pagerHappening;
    @BindView(R.id.ln_happerning)
    LinearLayout lnHapperning;
    @BindView(R.id.img_more_whats_on)
    ImageView imgMoreWhatsOn;
    @BindView(R.id.pager_whats_on)
    ViewPager pagerWhatsOn;
    @BindView(R.id.ln_whats_on)
    LinearLayout lnWhatsOn;
    @BindView(R.id.nv_home_content)
    NestedScrollView nvHomeContent;
    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;

    /**
     * Built in onActivityCreated but called only from onBannerSuccess, so home sections load after
     * the banners.
     */
    private GetHomeRequest getHomeRequest;
    private GetBannerRequest getBannerRequest;
    /**
     * Index of the next banner the timer will show. It is not reset when rotation restarts, so the
     * first tick after onStop and onStart jumps back to where rotation stopped.
     */
    private int currentBannerPosition = 0;
    /**
     * Period between automatic banner advances in milliseconds; 20000 is 20 seconds.
     */
    private final int BANNER_SCROLL_TRESSHOLD = 20000;
    /**
     * Non-null exactly while rotation runs; onStart reads a null value as "no timer running" and
     * restarts it.
     */
    private Timer timer;
    /**
     * Copy of the last banner reply, kept so onStart can rebuild the pager and timer without a new
     * request.
     */
    private ArrayList<Banner> listBanner;
    private TimerTask bannerScrollTask;
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // Fills the @BindView fields through HomeFragment_ViewBinding; all of them must be bound
        // before onActivityCreated touches them.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("HomePage");

        // Lets the scroll view's child stretch to full height even when sections are hidden, and
        // turns off nested scrolling for the scroll view.
        nvHomeContent.setFillViewport(true);
        nvHomeContent.setNestedScrollingEnabled(false);

        multiStateView.setStateListener(this);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The retry view lives inside the error layout, so it is looked up there rather than bound
        // with @BindView; onClick handles it by id.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(this);

        // Content stays hidden until home data arrives, so only the loading view shows.
        nvHomeContent.setVisibility(View.GONE);

        getBannerRequest = new GetBannerRequest();
        getBannerRequest.setContext(getContext());
        getBannerRequest.setOnBannerListener(this);

        getBannerRequest.callApi();

        // Only configured here; the call itself is left to onBannerSuccess.
        getHomeRequest = new GetHomeRequest();
        getHomeRequest.setContext(getContext());
        getHomeRequest.setOnHomeListener(this);

        imgMoreTodaysFavorite.setOnClickListener(this);
        imgMoreHappening.setOnClickListener(this);
    }

    @Override
    public void onHomeRequestSuccess(HomeResponse response) {
        // A reply that arrives after the fragment has left has no views or child fragments to fill.
        if (!isAdded()) {
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        nvHomeContent.setVisibility(View.VISIBLE);
        // The whats-on row is hidden on every success; no response section fills it.
        lnWhatsOn.setVisibility(View.GONE);

        // Lists are created once for the whole loop. If a reply carried the same section id twice,
        // the second section's items would be appended to the first's list and its pager rebuilt
        // with both.
        ArrayList<TvShow> listTodaysFavorite = new ArrayList<>();
        ArrayList<Video> listNewReleased = new ArrayList<>();
        ArrayList<Video> listMostViewed = new ArrayList<>();
        ArrayList<Event> listHapening = new ArrayList<>();

        // Sections are matched by numeric id 1 to 4 and any other id is skipped. A row whose id
        // does not appear in the reply keeps the visibility set in the layout.
        for (int idx_home_item = 0; idx_home_item < response.getListHomeItem().size(); idx_home_item++) {
            //Today's favorite
            if (response.getListHomeItem().get(idx_home_item).getId() == 1) {
                // Whether the row is shown or hidden depends on getItemCount, not on the size of
                // getItems.
                if (response.getListHomeItem().get(idx_home_item).getItemCount() > 0) {
                    for (HomeItem item : response.getListHomeItem().get(idx_home_item).getItems()) {
                        // Each HomeItem is copied field by field into the TvShow model the
                        // favourites adapter expects.
                        TvShow tvShow = new TvShow();

                        tvShow.setTvName(item.getTvName());
                        tvShow.setPosterImage(item.getPosterImage());
                        tvShow.setDataType(item.getDataType());
                        tvShow.setThumbImage(item.getThumbImage());
                        tvShow.setTvBigLogo1(item.getTvBigLogo1());
                        tvShow.setTvCode(item.getTvCode());
                        tvShow.setTvId(item.getTvId());
                        tvShow.setTvPosterLogo(item.getTvPosterLogo());
                        tvShow.setTvSmallLogo1(item.getTvSmallLogo1());
                        tvShow.setTvSmallLogo2(item.getTvSmallLogo2());
                        tvShow.setTvWebUrl(item.getTvWebUrl());
                        tvShow.setTvUrlStreaming(item.getTvUrlStreaming());
                        tvShow.setTvProgram(item.getTvProgram());

                        listTodaysFavorite.add(tvShow);
                    }
                    showTodayFavorite(listTodaysFavorite);
                } else {
                    lnTodaysFavorite.setVisibility(View.GONE);
                }
            }

            // Ids 2 and 3 copy the same Video fields; only the target list, adapter and row
            // differ.
            if (response.getListHomeItem().get(idx_home_item).getId() == 2) {
                if (response.getListHomeItem().get(idx_home_item).getItemCount() > 0) {
                    for (HomeItem item : response.getListHomeItem().get(idx_home_item).getItems()) {
                        Video video = new Video();

                        video.setDataType(item.getDataType());
                        video.setId(item.getId());
                        video.setTitle(item.getTitle());
                        video.setvActor(item.getvActor());
                        video.setDescription(item.getDescription());
                        video.setDirector(item.getDirector());
                        video.setRegion(item.getRegion());
                        video.setGenre(item.getGenre());
                        video.setCategory(item.getCategory());
                        video.setParentCategory(item.getParentCategory());
                        video.setSmallImage1(item.getSmallImage1());
                        video.setSmallImage2(item.getSmallImage2());
                        video.setBigImaget1(item.getBigImaget1());
                        video.setBigImage2(item.getBigImage2());
                        video.setYear(item.getYear());
                        video.setLength(item.getLength());
                        video.setUrlStreaming(item.getUrlStreaming());
                        video.setPackager(item.getPackage());
                        video.setPackageCode(item.getPackageCode());
                        video.setPrice(item.getPrice());
                        video.setClipCode(item.getClipCode());
                        video.setItemCode(item.getItemCode());
                        video.setWebUrl(item.getWebUrl());
                        video.setTrailer(item.getTrailer());
                        video.setPosterImage(item.getPosterImage());
                        video.setThumbImage(item.getThumbImage());

                        listNewReleased.add(video);
                    }
                    showNewReleasedMovie(listNewReleased);
                } else {
                    lnNewReleasedMovie.setVisibility(View.GONE);
                }
            }

            if (response.getListHomeItem().get(idx_home_item).getId() == 3) {
                if (response.getListHomeItem().get(idx_home_item).getItemCount() > 0) {
                    for (HomeItem item : response.getListHomeItem().get(idx_home_item).getItems()) {
                        Video video = new Video();

                        video.setDataType(item.getDataType());
                        video.setId(item.getId());
                        video.setTitle(item.getTitle());
                        video.setvActor(item.getvActor());
                        video.setDescription(item.getDescription());
                        video.setDirector(item.getDirector());
                        video.setRegion(item.getRegion());
                        video.setGenre(item.getGenre());
                        video.setCategory(item.getCategory());
                        video.setParentCategory(item.getParentCategory());
                        video.setSmallImage1(item.getSmallImage1());
                        video.setSmallImage2(item.getSmallImage2());
                        video.setBigImaget1(item.getBigImaget1());
                        video.setBigImage2(item.getBigImage2());
                        video.setYear(item.getYear());
                        video.setLength(item.getLength());
                        video.setUrlStreaming(item.getUrlStreaming());
                        video.setPackager(item.getPackage());
                        video.setPackageCode(item.getPackageCode());
                        video.setPrice(item.getPrice());
                        video.setClipCode(item.getClipCode());
                        video.setItemCode(item.getItemCode());
                        video.setWebUrl(item.getWebUrl());
                        video.setTrailer(item.getTrailer());
                        video.setPosterImage(item.getPosterImage());
                        video.setThumbImage(item.getThumbImage());

                        listMostViewed.add(video);
                    }
                    showMostViewedMovie(listMostViewed);
                } else {
                    lnMostMovieViewed.setVisibility(View.GONE);
                }
            }

            // Id 4 items become Event objects for the happening pager.
            if (response.getListHomeItem().get(idx_home_item).getId() == 4) {
                if (response.getListHomeItem().get(idx_home_item).getItemCount() > 0) {
                    for (HomeItem item : response.getListHomeItem().get(idx_home_item).getItems()) {
                        Event event = new Event();
                        event.setDataType(item.getDataType());
                        event.seteId(item.geteId());
                        event.seteName(item.geteName());
                        event.seteMenuTitle(item.geteMenuTitle());
                        event.seteSubTitle(item.geteSubTitle());
                        event.seteDesc(item.geteDesc());
                        event.seteLocation(item.geteLocation());
                        event.seteStartDate(item.geteStartDate());
                        event.seteEndDate(item.geteEndDate());
                        event.seteThumbImage(item.geteThumbImage());
                        event.setePosterImage(item.getePosterImage());
                        event.seteExtraContent(item.geteExtraContent());
                        event.seteExtraUrlStreaming(item.geteExtraUrlStreaming());
                        event.seteTrailer(item.geteTrailer());
                        event.seteExtraVideo(item.geteExtraVideo());
                        event.seteThumbImage(item.geteThumbImage());
                        event.setePosterImage(item.getePosterImage());

                        listHapening.add(event);
                    }
                    showHappening(listHapening);
                } else {
                    lnHapperning.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showTodayFavorite(ArrayList<TvShow> list) {
        // The adapter gets the child fragment manager, so the pages it creates belong to this
        // fragment.
        TodaysFavoritePagerAdapter adapter = new TodaysFavoritePagerAdapter(getChildFragmentManager());
        adapter.setListTodaysFavorite(list);
        pagerTodaysFavorite.setAdapter(adapter);
        // setPageMargin takes pixels. A negative value draws neighbouring pages 480 pixels into
        // the current page's width, so parts of them show beside the current item.
        pagerTodaysFavorite.setPageMargin(-480);
        interceptTheScrollUp(pagerTodaysFavorite);
    }

    private void showNewReleasedMovie(ArrayList<Video> list) {
        NewReleasedMoviePagerAdapter adapter = new NewReleasedMoviePagerAdapter(getChildFragmentManager());
        adapter.setListNewReleasedMovie(list);
        pagerNewRelease.setAdapter(adapter);
        // Same overlap as the favourites pager, but by 488 pixels.
        pagerNewRelease.setPageMargin(-488);
        interceptTheScrollUp(pagerNewRelease);
    }

    private void showMostViewedMovie(ArrayList<Video> list) {
        MostViewedPagerAdapter adapter = new MostViewedPagerAdapter(getChildFragmentManager());
        adapter.setListMostViewed(list);
        pagerMostMovieViewed.setAdapter(adapter);
        pagerMostMovieViewed.setPageMargin(-488);
        interceptTheScrollUp(pagerMostMovieViewed);
    }

    private void showHappening(ArrayList<Event> list) {
        HappeningMoviePagerAdapter adapter = new HappeningMoviePagerAdapter(getChildFragmentManager());
        adapter.setListHappeningMovie(list);
        pagerHappening.setAdapter(adapter);
        pagerHappening.setPageMargin(-488);
        interceptTheScrollUp(pagerHappening);
    }

    // Keeps the enclosing scroll view from taking over horizontal swipes on the pager
    private void interceptTheScrollUp(final ViewPager pager) {
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The parent clears this flag at the start of each gesture, so it is set again on
                // every touch. Returning false leaves the event to the pager's own handling.
                pager.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void onHomeRequestFailed(String messages) {
        // Hides the content so only the error view and its message show.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        nvHomeContent.setVisibility(View.GONE);
        showErrorRequestMessage(multiStateView, messages);
    }

    @Override
    public void onHomeRequestNoResult(String messages) {
        // Content visibility is left as it was; only the container switches to its empty state.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        showEmptyErrorMessage(multiStateView, messages);
    }

    /**
     * Invalid parameters change nothing on screen.
     */
    @Override
    public void onParamsInvalid(HashMap<String, String> param) {

    }

    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        // Sends the user back to the splash screen and ends the host activity so it is not left
        // underneath.
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }

    @Override
    public void onBannerSuccess(final BannerResponse response) {
        // A reply that arrives after the fragment has left has no views or child fragments to fill.
        if (!isAdded()) {
            return;
        }
        // A fresh list is made for each reply; listBanner is also what onStart rebuilds from.
        listBanner = new ArrayList<>();
        listBanner.addAll(response.getListBanner());
        showBanner(listBanner);
        // The home request starts only here, so after a banner failure home data is never
        // requested.
        getHomeRequest.callApi();
    }

    private void showBanner(final ArrayList<Banner> listBanner) {
        // Only one timer may drive the pager: onStart and a fresh response both pass through here.
        disableBannerRolling();
        BannerPagerAdapter adapter = new BannerPagerAdapter(getChildFragmentManager());
        adapter.setListBanner(listBanner);

        pagerBanner.setAdapter(adapter);
        circleIndicator.setViewPager(pagerBanner);

        // Timer runs this task on its own background thread, so the pager change is posted to the
        // UI thread.
        bannerScrollTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps before showing. With 3 banners the ticks show 0, 1 and 2, then the
                        // index reaches 3, resets, and 0 is shown again.
                        if (currentBannerPosition == listBanner.size()) {
                            currentBannerPosition = 0;
                        }
                        pagerBanner.setCurrentItem(currentBannerPosition, true);
                        currentBannerPosition = currentBannerPosition + 1;
                    }
                });
            }
        };

        timer = new Timer();
        // There is no initial delay, so the first tick fires at once and shows the banner at
        // currentBannerPosition. After that the pager advances once every 20 seconds.
        timer.scheduleAtFixedRate(bannerScrollTask, 0, BANNER_SCROLL_TRESSHOLD);

        pagerBanner.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // Pages at position -1 or beyond, or 1 or beyond, are fully off screen and are
                // made invisible.
                if (position <= -1.0F || position >= 1.0F) {
                    view.setTranslationX(view.getWidth() * position);
                    view.setAlpha(0.0F);
                } else if (position == 0.0F) {
                    view.setTranslationX(view.getWidth() * position);
                    view.setAlpha(1.0F);
                } else {
                    // Translating by -position times the width cancels the pager's own slide, so
                    // pages stay in place and cross-fade. At position 0.5 a page is shifted back
                    // by half its width and drawn at alpha 0.5.
                    view.setTranslationX(view.getWidth() * -position);
                    view.setAlpha(1.0F - Math.abs(position));
                }
            }
        });
    }

    @Override
    public void onBannerFailed(String messages) {
        // Same handling as a failed home request; in this case the home request is never sent.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        nvHomeContent.setVisibility(View.GONE);
        showErrorRequestMessage(multiStateView, messages);
    }

    @Override
    public void onClick(View view) {
        // The two "more" icons and the error state's retry view are handled here. Other views that
        // register this listener get no action.
        switch (view.getId()) {
            case R.id.retry:
                // Stops rotation first so the next banner success starts exactly one timer.
                disableBannerRolling();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                getBannerRequest.callApi();
                break;
            case R.id.img_more_happening:
                EventActivity.start(getActivity(), 1);
                break;

            case R.id.img_more_todaysFavorite:
                TodaysFavoriteActivity.start(getActivity());
                break;

        }
    }

    @Override
    public void onStateChanged(int viewState) {

    }

    @Override
    public void onStateInflated(int viewState, @NonNull View view) {

    }

    @Override
    public void onDestroy() {
        // Cancels the timer so its thread stops posting work for this fragment.
        disableBannerRolling();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts rotation only when banners are already loaded and no timer runs, for example
        // after returning from the background. On the first start listBanner is still null, and
        // the banner reply starts rotation instead.
        if (listBanner != null && timer == null) {
            showBanner(listBanner);
        }
    }

    @Override
    public void onStop() {
        // Stops rotation while the fragment is not started; onStart restarts it.
        disableBannerRolling();
        super.onStop();
    }

    private void disableBannerRolling() {
        // Cancelling both objects and nulling the fields makes repeat calls do nothing and lets
        // onStart see that no timer runs.
        if (timer != null) {
            timer.cancel();
            bannerScrollTask.cancel();
            timer = null;
            bannerScrollTask = null;
        }
    }
}
