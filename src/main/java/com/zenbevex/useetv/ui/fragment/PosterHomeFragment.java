/*
 * Runs the home screen: a rotating banner pager, four horizontal rows of titles and a child
 * fragment of world cup categories, each filled from network requests. On start it draws whatever
 * banner and home JSON is cached, then asks for banners. Only a successful banner response
 * triggers the home request, so the two caches refresh in that order and a banner failure leaves
 * home data unrequested. Banner rotation runs on a java.util.Timer whose task hops to the UI
 * thread; it is stopped on stop, destroy and retry, and restarted on resume. A today's favorite
 * click stores the chosen title, id, section and content type in fields, then requests a stream
 * URL, and the stream callbacks read those fields back to open the player.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kennyc.view.MultiStateView;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.TodaysFavoriteActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.YoutubeActivity;
import com.zenbevex.useetv.ui.YoutubeDetailActivity;
import com.zenbevex.useetv.ui.adapter.BannerPagerAdapter;
import com.zenbevex.useetv.ui.adapter.HappeningVideoAdapter;
import com.zenbevex.useetv.ui.adapter.MostViewedVideoAdapter;
import com.zenbevex.useetv.ui.adapter.NewReleasedMovieVideoAdapter;
import com.zenbevex.useetv.ui.adapter.TodayFavoriteVideoAdapter;
import com.zenbevex.useetv.ui.adapter.YoutubeAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetv.ui.util.AnalyticProvider;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetv.ui.worldcup.WorldcupCategoryFragment;
import com.zenbevex.useetvapi.model.Banner;
import com.zenbevex.useetvapi.model.Event;
import com.zenbevex.useetvapi.model.HomeItem;
import com.zenbevex.useetvapi.model.TvShow;
import com.zenbevex.useetvapi.model.Video;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideoCategory;
import com.zenbevex.useetvapi.request.GetBannerRequest;
import com.zenbevex.useetvapi.request.GetHomeRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.request.worldcup.GetWorldcupCategoryRequest;
import com.zenbevex.useetvapi.response.BannerResponse;
import com.zenbevex.useetvapi.response.HomeResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

/**
 * Every request and adapter reports back through the listener interfaces implemented here, and
 * each callback updates the views or fields of this fragment directly.
 */
public class PosterHomeFragment extends BaseFragment implements GetHomeRequest.OnHomeListener, GetBannerRequest.OnBannerListener, View.OnClickListener,
        TodayFavoriteVideoAdapter.OnTodaysFavoriteItemClickCallback, PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, YoutubeAdapter.OnYoutubeItemCallback,
        MostViewedVideoAdapter.OnItemMostViewedClickCallback, ProgressDialogCallback, GetWorldcupCategoryRequest.OnGetWorldcupCategoryListener {
    /**
     * Requests are created lazily on first use and reused for later calls, so a retry goes through
     * the same object and listener.
     */
    private GetHomeRequest getHomeRequest;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.nv_home_content)
    NestedScrollView nvHomeContent;
    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.pager_banner)
    ViewPager pagerBanner;
    @BindView(R.id.pager_whats_on)
    ViewPager pagerWhatsOn;
    @BindView(R.id.img_more_whats_on)
    ImageView imgMoreWhatsOn;
    @BindView(R.id.ln_whats_on)
    LinearLayout lnWhatsOn;
    @BindView(R.id.ln_most_movie_viewed)
    LinearLayout lnMostMovieViewed;
    @BindView(R.id.ln_new_released_movie)
    LinearLayout lnNewReleasedMovie;
    @BindView(R.id.ln_todays_favorite)
    LinearLayout lnTodaysFavorite;
    @BindView(R.id.ln_happerning)
    LinearLayout lnHapperning;
    @BindView(R.id.img_more_happening)
    ImageView imgMoreHappening;
    @BindView(R.id.rv_most_movie_viewed)
    RecyclerView rvMostMovieViewed;
    @BindView(R.id.rv_happening)
    RecyclerView rvHappening;
    @BindView(R.id.rv_new_release)
    RecyclerView rvNewRelease;
    @BindView(R.id.img_more_new_released_movie)
    ImageView imgMoreNewReleasedMovie;
    @BindView(R.id.rv_todays_favorite)
    RecyclerView rvTodaysFavorite;
    @BindView(R.id.img_more_todaysFavorite)
    ImageView imgMoreTodaysFavorite;
    @BindView(R.id.frame_worldcup)
    FrameLayout frameWorldcup;
    /**
     * Null while rotation is stopped; disableBannerRolling clears it together with
     * bannerScrollTask, and showBanner creates both again.
     */
    private Timer timer;
    private TimerTask bannerScrollTask;
    private ArrayList<Event> listEventVideo;
    /**
     * Advances the banner pager by one page; it is dropped on every disableBannerRolling and
     * rebuilt in showBanner.
     */
    private Runnable scrollRunnable;
    private ArrayList<Video> listMostViewedVideo;
    private MostViewedVideoAdapter mostViewedVideoAdapter;
    private HappeningVideoAdapter happeningVideoAdapter;
    private ArrayList<TvShow> listTvShowVideo;
    private TodayFavoriteVideoAdapter todayFavoriteVideoAdapter;
    private GetBannerRequest getBannerRequest;
    private ArrayList<Video> listNewReleasedVideo;
    private NewReleasedMovieVideoAdapter newReleasedMovieVideoAdapter;
    /**
     * Copy of the banners last shown, read by onResume to restart rotation and by the scroll
     * runnable to wrap its index.
     */
    private ArrayList<Banner> listBanner;
    /**
     * Index of the page the next timer tick moves to; it is not reset when banners are reloaded,
     * and the runnable wraps it at tick time instead.
     */
    private int currentBannerPosition = 0;
    /**
     * Period in milliseconds between automatic banner advances, passed to
     * Timer.scheduleAtFixedRate.
     */
    private final int BANNER_SCROLL_TRESSHOLD = 20000;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;
    /**
     * The selected fields carry the clicked item from the click handler to the stream URL
     * callbacks; a later click overwrites them.
     */
    private String selectedTitle = null;
    private String selectedId = null;
    private String selectedSection = null;
    private String selectedContentType = null;
    /**
     * True skips ad tags in the stream response; the today's favorite path sets it false and the
     * happening path sets it true.
     */
    private boolean noNeedAds = false;
    private String selectedAdsTag = null;
    private GetWorldcupCategoryRequest getWorldcupCategoryRequest;

    public PosterHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The home page contributes no options menu items.
        setHasOptionsMenu(false);
        setMenuVisibility(false);
        View v = inflater.inflate(R.layout.fragment_poster_home, container, false);
        ButterKnife.bind(this, v);

        // Each row scrolls sideways. setHasFixedSize tells RecyclerView that adapter changes do
        // not resize the view itself, so it can skip a full relayout on updates.
        rvMostMovieViewed.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMostMovieViewed.setHasFixedSize(true);

        rvHappening.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvHappening.setHasFixedSize(true);

        rvTodaysFavorite.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvTodaysFavorite.setHasFixedSize(true);

        rvNewRelease.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvNewRelease.setHasFixedSize(true);

        // The retry button lives inside the error state view of MultiStateView and is routed to
        // onClick.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(this);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        trackScreenView("android/mainpage/home");

        // Each adapter receives the field list that the matching show method later fills before
        // notifying it.
        listMostViewedVideo = new ArrayList<>();
        mostViewedVideoAdapter = new MostViewedVideoAdapter(getActivity());
        mostViewedVideoAdapter.setListVideo(listMostViewedVideo);
        mostViewedVideoAdapter.setCallback(this);
        rvMostMovieViewed.setAdapter(mostViewedVideoAdapter);

        listEventVideo = new ArrayList<>();
        happeningVideoAdapter = new HappeningVideoAdapter(getActivity());
        happeningVideoAdapter.setListVideo(listEventVideo);
        happeningVideoAdapter.setCallback(this);
        rvHappening.setAdapter(happeningVideoAdapter);

        listTvShowVideo = new ArrayList<>();
        todayFavoriteVideoAdapter = new TodayFavoriteVideoAdapter(getActivity());
        todayFavoriteVideoAdapter.setOnTodaysFavoriteItemClickCallback(this);
        todayFavoriteVideoAdapter.setListVideo(listTvShowVideo);
        rvTodaysFavorite.setAdapter(todayFavoriteVideoAdapter);

        listNewReleasedVideo = new ArrayList<>();
        newReleasedMovieVideoAdapter = new NewReleasedMovieVideoAdapter(getActivity());
        newReleasedMovieVideoAdapter.setListVideo(listNewReleasedVideo);
        rvNewRelease.setAdapter(newReleasedMovieVideoAdapter);


        // Inner scrolling is disabled so the horizontal rows inside do not pass nested scroll
        // events to this view.
        nvHomeContent.setFillViewport(true);
        nvHomeContent.setNestedScrollingEnabled(false);

        // Cached content is drawn only when both banner and home JSON are non-empty. If either is
        // missing, the screen shows the loading state and hides the content until the network
        // responses arrive.
        if (!TextUtils.isEmpty(contentCacheManager.getCacheBanner()) && !TextUtils.isEmpty(contentCacheManager.getCacheHomeContent())) {
            BannerResponse cache = getGson().fromJson(contentCacheManager.getCacheBanner(), BannerResponse.class);
            showBanner(cache.getListBanner());
            showHomeContent(getGson().fromJson(contentCacheManager.getCacheHomeContent(), HomeResponse.class));

        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            nvHomeContent.setVisibility(View.GONE);
        }
        // Banners are requested even after a cached render, so the cache is refreshed on every
        // start; the home request follows from onBannerSuccess.
        getBanner();

        imgMoreTodaysFavorite.setOnClickListener(this);
        imgMoreHappening.setOnClickListener(this);

        // The world cup request runs independently of the banner and home chain, and its failure
        // does not touch the view state.
        getWorldcupCategory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns the page to the top.
        nvHomeContent.fullScroll(NestedScrollView.FOCUS_UP);
        nvHomeContent.scrollTo(0, 0);
        // Restarts rotation after onStop cleared the timer, but only once banners have been loaded
        // from cache or the network.
        if (listBanner != null && timer == null) {
            showBanner(listBanner);
        }
    }

    private void getWorldcupCategory() {
        if (getWorldcupCategoryRequest == null) {
            getWorldcupCategoryRequest = new GetWorldcupCategoryRequest(getContext());
            getWorldcupCategoryRequest.setOnGetWorldcupCategoryListener(this);
        }
        getWorldcupCategoryRequest.callApi();
    }

    private void getHomeData() {
        if (getHomeRequest == null) {
            getHomeRequest = new GetHomeRequest();
            getHomeRequest.setContext(getActivity());
            getHomeRequest.setOnHomeListener(this);
        }
        getHomeRequest.callApi();
    }

    private void getBanner() {
        if (getBannerRequest == null) {
            getBannerRequest = new GetBannerRequest();
            getBannerRequest.setContext(getContext());
            getBannerRequest.setOnBannerListener(this);
        }
        getBannerRequest.callApi();
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> params) {

    }

    @Override
    public void onHomeRequestSuccess(HomeResponse response) {
        // Leaving the loading or error state here makes the content visible again after a retry.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        nvHomeContent.setVisibility(View.VISIBLE);
        // The response is cached before rendering, so the next start can draw it immediately.
        saveHomeContentResponse(response);
        // The What's On row is hidden on every successful home response.
        lnWhatsOn.setVisibility(View.GONE);

        showHomeContent(response);
    }

    /**
     * Sections are picked by id: 1 fills today's favorite, 2 new releases, 3 most viewed and 4
     * happening, and any other id is ignored. A section whose item count is zero hides its row,
     * and a row whose id is absent keeps its previous visibility. The lists are declared outside
     * the loop, so if an id appeared twice, the second section's items would be appended and the
     * row would show both.
     */
    private void showHomeContent(HomeResponse response) {
        ArrayList<TvShow> tvShowList = new ArrayList<>();
        ArrayList<Video> newReleasedList = new ArrayList<>();
        ArrayList<Video> mostViewedList = new ArrayList<>();
        ArrayList<Event> eventList = new ArrayList<>();
        // The same method serves the cached response and the fresh network response.
        for (int i = 0; i < response.getListHomeItem().size(); i++) {
            if (response.getListHomeItem().get(i).getId() == 1) {
                if (response.getListHomeItem().get(i).getItemCount() > 0) {
                    lnTodaysFavorite.setVisibility(View.VISIBLE);
                    // Each generic home item is copied field by field into the model type that the
                    // row's adapter expects.
                    for (HomeItem dataItem : response.getListHomeItem().get(i).getItems()) {
                        TvShow tvShow = new TvShow();
                        tvShow.setTvName(dataItem.getTvName());
                        tvShow.setPosterImage(dataItem.getPosterImage());
                        tvShow.setDataType(dataItem.getDataType());
                        tvShow.setThumbImage(dataItem.getThumbImage());
                        tvShow.setTvBigLogo1(dataItem.getTvBigLogo1());
                        tvShow.setTvCode(dataItem.getTvCode());
                        tvShow.setTvId(dataItem.getTvId());
                        tvShow.setTvPosterLogo(dataItem.getTvPosterLogo());
                        tvShow.setTvSmallLogo1(dataItem.getTvSmallLogo1());
                        tvShow.setTvSmallLogo2(dataItem.getTvSmallLogo2());
                        tvShow.setTvWebUrl(dataItem.getTvWebUrl());
                        tvShow.setTvUrlStreaming(dataItem.getTvUrlStreaming());
                        tvShow.setTvProgram(dataItem.getTvProgram());
                        tvShow.setTvType(dataItem.getTvType());

                        tvShowList.add(tvShow);
                    }
                    showTodayFavorite(tvShowList);
                } else {
                    lnTodaysFavorite.setVisibility(View.GONE);
                }
            }
            // New releases and most viewed copy the same set of fields into Video objects.
            if (response.getListHomeItem().get(i).getId() == 2) {
                if (response.getListHomeItem().get(i).getItemCount() > 0) {
                    lnNewReleasedMovie.setVisibility(View.VISIBLE);
                    for (HomeItem dataItem : response.getListHomeItem().get(i).getItems()) {
                        Video newReleaseMovie = new Video();
                        newReleaseMovie.setDataType(dataItem.getDataType());
                        newReleaseMovie.setId(dataItem.getId());
                        newReleaseMovie.setTitle(dataItem.getTitle());
                        newReleaseMovie.setvActor(dataItem.getvActor());
                        newReleaseMovie.setDescription(dataItem.getDescription());
                        newReleaseMovie.setDirector(dataItem.getDirector());
                        newReleaseMovie.setRegion(dataItem.getRegion());
                        newReleaseMovie.setGenre(dataItem.getGenre());
                        newReleaseMovie.setCategory(dataItem.getCategory());
                        newReleaseMovie.setParentCategory(dataItem.getParentCategory());
                        newReleaseMovie.setSmallImage1(dataItem.getSmallImage1());
                        newReleaseMovie.setSmallImage2(dataItem.getSmallImage2());
                        newReleaseMovie.setBigImaget1(dataItem.getBigImaget1());
                        newReleaseMovie.setBigImage2(dataItem.getBigImage2());
                        newReleaseMovie.setYear(dataItem.getYear());
                        newReleaseMovie.setLength(dataItem.getLength());
                        newReleaseMovie.setUrlStreaming(dataItem.getUrlStreaming());
                        newReleaseMovie.setPackager(dataItem.getPackage());
                        newReleaseMovie.setPackageCode(dataItem.getPackageCode());
                        newReleaseMovie.setPrice(dataItem.getPrice());
                        newReleaseMovie.setClipCode(dataItem.getClipCode());
                        newReleaseMovie.setItemCode(dataItem.getItemCode());
                        newReleaseMovie.setWebUrl(dataItem.getWebUrl());
                        newReleaseMovie.setTrailer(dataItem.getTrailer());
                        newReleaseMovie.setPosterImage(dataItem.getPosterImage());
                        newReleaseMovie.setThumbImage(dataItem.getThumbImage());

                        newReleasedList.add(newReleaseMovie);
                    }

                    showNewReleasedMovie(newReleasedList);
                } else {
                    lnNewReleasedMovie.setVisibility(View.GONE);
                }
            }
            if (response.getListHomeItem().get(i).getId() == 3) {
                if (response.getListHomeItem().get(i).getItemCount() > 0) {
                    lnMostMovieViewed.setVisibility(View.VISIBLE);
                    for (HomeItem dataItem : response.getListHomeItem().get(i).getItems()) {
                        Video mostViewedVideo = new Video();
                        mostViewedVideo.setDataType(dataItem.getDataType());
                        mostViewedVideo.setId(dataItem.getId());
                        mostViewedVideo.setTitle(dataItem.getTitle());
                        mostViewedVideo.setvActor(dataItem.getvActor());
                        mostViewedVideo.setDescription(dataItem.getDescription());
                        mostViewedVideo.setDirector(dataItem.getDirector());
                        mostViewedVideo.setRegion(dataItem.getRegion());
                        mostViewedVideo.setGenre(dataItem.getGenre());
                        mostViewedVideo.setCategory(dataItem.getCategory());
                        mostViewedVideo.setParentCategory(dataItem.getParentCategory());
                        mostViewedVideo.setSmallImage1(dataItem.getSmallImage1());
                        mostViewedVideo.setSmallImage2(dataItem.getSmallImage2());
                        mostViewedVideo.setBigImaget1(dataItem.getBigImaget1());
                        mostViewedVideo.setBigImage2(dataItem.getBigImage2());
                        mostViewedVideo.setYear(dataItem.getYear());
                        mostViewedVideo.setLength(dataItem.getLength());
                        mostViewedVideo.setUrlStreaming(dataItem.getUrlStreaming());
                        mostViewedVideo.setPackager(dataItem.getPackage());
                        mostViewedVideo.setPackageCode(dataItem.getPackageCode());
                        mostViewedVideo.setPrice(dataItem.getPrice());
                        mostViewedVideo.setClipCode(dataItem.getClipCode());
                        mostViewedVideo.setItemCode(dataItem.getItemCode());
                        mostViewedVideo.setWebUrl(dataItem.getWebUrl());
                        mostViewedVideo.setTrailer(dataItem.getTrailer());
                        mostViewedVideo.setPosterImage(dataItem.getPosterImage());
                        mostViewedVideo.setThumbImage(dataItem.getThumbImage());

                        mostViewedList.add(mostViewedVideo);
                    }

                    showMostViewedMovie(mostViewedList);
                } else {
                    lnMostMovieViewed.setVisibility(View.GONE);
                }
            }
            // Happening items become Event objects built from the event-specific fields of the
            // home item.
            if (response.getListHomeItem().get(i).getId() == 4) {
                if (response.getListHomeItem().get(i).getItemCount() > 0) {
                    lnHapperning.setVisibility(View.VISIBLE);
                    for (HomeItem dataItem : response.getListHomeItem().get(i).getItems()) {
                        Event happeningVideo = new Event();
                        happeningVideo.setDataType(dataItem.getDataType());
                        happeningVideo.seteId(dataItem.geteId());
                        happeningVideo.seteName(dataItem.geteName());
                        happeningVideo.seteMenuTitle(dataItem.geteMenuTitle());
                        happeningVideo.seteSubTitle(dataItem.geteSubTitle());
                        happeningVideo.seteDesc(dataItem.geteDesc());
                        happeningVideo.seteLocation(dataItem.geteLocation());
                        happeningVideo.seteStartDate(dataItem.geteStartDate());
                        happeningVideo.seteEndDate(dataItem.geteEndDate());
                        happeningVideo.seteThumbImage(dataItem.geteThumbImage());
                        happeningVideo.setePosterImage(dataItem.getePosterImage());
                        happeningVideo.seteExtraContent(dataItem.geteExtraContent());
                        happeningVideo.seteExtraUrlStreaming(dataItem.geteExtraUrlStreaming());
                        happeningVideo.seteTrailer(dataItem.geteTrailer());
                        happeningVideo.seteExtraVideo(dataItem.geteExtraVideo());
                        happeningVideo.seteThumbImage(dataItem.geteThumbImage());
                        happeningVideo.setePosterImage(dataItem.getePosterImage());
                        eventList.add(happeningVideo);
                    }
                    showHappening(eventList);
                } else {
                    lnHapperning.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Serialized with Gson so onActivityCreated can later parse it back into a HomeResponse.
     */
    private void saveHomeContentResponse(HomeResponse response) {
        String json = getGson().toJson(response);
        contentCacheManager.setCacheHomeContent(json);
    }

    /**
     * When the adapter already holds items, its list is cleared; the new items are then appended
     * to the field list, which is handed back to the adapter before it is notified. The same steps
     * hold for the other three rows.
     */
    private void showTodayFavorite(ArrayList<TvShow> list) {
        if (todayFavoriteVideoAdapter.getItemCount() > 0) {
            todayFavoriteVideoAdapter.getListVideo().clear();
        }
        listTvShowVideo.addAll(list);
        todayFavoriteVideoAdapter.setListVideo(listTvShowVideo);
        todayFavoriteVideoAdapter.notifyDataSetChanged();
    }

    private void showNewReleasedMovie(ArrayList<Video> list) {
        if (newReleasedMovieVideoAdapter.getItemCount() > 0) {
            newReleasedMovieVideoAdapter.getListVideo().clear();
        }
        listNewReleasedVideo.addAll(list);
        newReleasedMovieVideoAdapter.setListVideo(listNewReleasedVideo);
        newReleasedMovieVideoAdapter.notifyDataSetChanged();
    }

    private void showMostViewedMovie(ArrayList<Video> list) {
        if (mostViewedVideoAdapter.getItemCount() > 0) {
            mostViewedVideoAdapter.getListVideo().clear();
        }
        listMostViewedVideo.addAll(list);
        mostViewedVideoAdapter.setListVideo(listMostViewedVideo);
        mostViewedVideoAdapter.notifyDataSetChanged();
    }

    private void showHappening(ArrayList<Event> list) {
        if (happeningVideoAdapter.getItemCount() > 0) {
            happeningVideoAdapter.getListVideo().clear();
        }
        listEventVideo.addAll(list);
        happeningVideoAdapter.setListVideo(listEventVideo);
        happeningVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Lets a ViewPager inside a scrolling parent keep its horizontal swipes.
     */
    private void interceptTheScrollUp(final ViewPager pager) {
        pager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // On every touch the parent is told not to intercept the rest of the gesture, so
                // vertical scroll handling does not steal the swipe.
                pager.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the pager still handles it
                // normally.
                return false;
            }
        });
    }

    /**
     * A home failure hides all content, cached rows included, and shows the error view with the
     * retry button.
     */
    @Override
    public void onHomeRequestFailed(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        showErrorRequestMessage(multiStateView, message);
        nvHomeContent.setVisibility(View.GONE);
    }

    /**
     * Unlike the failure path, the content view's visibility is left as it was.
     */
    @Override
    public void onHomeRequestNoResult(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        showEmptyErrorMessage(multiStateView, message);
    }

    /**
     * An expired token restarts from the splash screen and closes the host activity.
     */
    @Override
    public void onTokenExpired() {
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }

    /**
     * The home request starts only from here, after the banner response has been cached and shown.
     */
    @Override
    public void onBannerSuccess(BannerResponse response) {
        saveBannerResponse(response);
        showBanner(response.getListBanner());

        getHomeData();
    }

    private void saveBannerResponse(BannerResponse response) {
        String json = getGson().toJson(response);
        contentCacheManager.setCacheBanner(json);
    }

    /**
     * A new Gson instance is built on every call; it holds no state between uses here.
     */
    private Gson getGson() {
        return new Gson();
    }

    /**
     * Does nothing unless the fragment is attached, because it needs the child fragment manager
     * and the bound views.
     */
    private void showBanner(ArrayList<Banner> list) {
        if (isAdded()) {
            // Stopping first matters. A TimerTask that was scheduled cannot be scheduled again
            // (Timer throws IllegalStateException), and an old timer left running would keep
            // advancing pages beside the new one.
            disableBannerRolling();
            // The field keeps its own copy, so later changes to the caller's list do not change
            // the wrap size.
            listBanner = new ArrayList<>();
            listBanner.addAll(list);
            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(getChildFragmentManager());
            bannerPagerAdapter.setListBanner(list);
            pagerBanner.setAdapter(bannerPagerAdapter);
            // The indicator is rebound each time, because the pager gets a new adapter.
            circleIndicator.setViewPager(pagerBanner);
            if (timer == null) {
                timer = new Timer();
            }
            if (scrollRunnable == null) {
                // With three banners, ticks show pages 0, 1 and 2; on the fourth tick the index is
                // 3, which resets to 0 before the move.
                scrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (currentBannerPosition >= listBanner.size()) {
                            currentBannerPosition = 0;
                        }
                        pagerBanner.setCurrentItem(currentBannerPosition, true);
                        currentBannerPosition = currentBannerPosition + 1;
                    }
                };
            }
            if (bannerScrollTask == null) {
                // The task runs on the timer's background thread, so it only posts the runnable to
                // the UI thread, where the ViewPager may be changed.
                bannerScrollTask = new TimerTask() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(scrollRunnable);
                    }
                };
            }
            // A delay of 0 makes the first advance happen at once, then one every 20000 ms.
            timer.scheduleAtFixedRate(bannerScrollTask, 0, BANNER_SCROLL_TRESSHOLD);

            // Turns the slide into a cross-fade, so the pages stay in place while fading.
            pagerBanner.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // Pages a full width or more away are placed off to the side and made fully
                    // transparent.
                    if (position <= -1.0F || position >= 1.0F) {
                        page.setTranslationX(page.getWidth() * position);
                        page.setAlpha(0.0F);
                    } else if (position == 0.0F) {
                        page.setTranslationX(page.getWidth() * position);
                        page.setAlpha(1.0F);
                    } else {
                        // position is between -1.0F & 0.0F OR 0.0F & 1.0F
                        page.setTranslationX(page.getWidth() * -position);
                        // The translation cancels the pager's own offset, so the page stays put;
                        // at position 0.25 it shifts by minus a quarter width and its alpha is
                        // 0.75.
                        page.setAlpha(1.0F - Math.abs(position));
                    }
                }
            });
        }
    }

    @Override
    public void onBannerFailed(String message) {
        // A banner failure shows the error view even when cached content was drawn, because the
        // home request is never made on this path.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        showErrorRequestMessage(multiStateView, message);
        nvHomeContent.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retry:
                // Retry stops rotation, then requests banners again; success restarts rotation and
                // chains to the home request.
                disableBannerRolling();
                getBanner();
                break;
            case R.id.img_more_happening:
                // Opens the full happening list with the items currently held in the row.
                YoutubeActivity.start(getContext(), listEventVideo);
                break;
            case R.id.img_more_todaysFavorite:
                TodaysFavoriteActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Rotation is stopped before the requests are cancelled, so no timer tick touches views
        // after destruction.
        disableBannerRolling();
        cancelAllRequest();
        super.onDestroy();
    }

    /**
     * Cancels whichever of the home, banner and stream requests have been created; a null one was
     * never started.
     */
    private void cancelAllRequest() {
        if (getHomeRequest != null) {
            getHomeRequest.cancel();
        }
        if (getBannerRequest != null) {
            getBannerRequest.cancel();
        }
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }

    @Override
    public void onStop() {
        // Stopping here keeps the timer from ticking while the screen is not visible; onResume
        // restarts it.
        disableBannerRolling();
        super.onStop();
    }

    /**
     * Safe to call repeatedly: with no timer, only the runnable reference is cleared.
     */
    private void disableBannerRolling() {
        if (timer != null) {
            timer.cancel();
            bannerScrollTask.cancel();
            // Both references are nulled, because a cancelled Timer or TimerTask cannot be reused,
            // and showBanner tests for null to build fresh ones.
            timer = null;
            bannerScrollTask = null;
        }

        if (scrollRunnable != null) {
            scrollRunnable = null;
        }
    }

    @Override
    public void onTodaysFavoriteItemClicked(String title, String vId, String contentType) {
        this.selectedTitle = title;
        this.selectedId = vId;
        this.selectedSection = "todaysfavorite";
        this.selectedContentType = contentType;
        this.noNeedAds = false;
        // True selects the today's favorite stream type in getPlayAuthUrl.
        getPlayAuthUrl(vId, true);
    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse response) {
        // Every stream callback first dismisses the progress dialog shown by getPlayAuthUrl.
        dismissProgressDialog();
        // The response may arrive after the fragment has been detached, and getString and the
        // context need it attached.
        if (isAdded()) {
            // The ads tag is cleared, then set only when ads are wanted and the response carries a
            // non-empty tag.
            selectedAdsTag = null;
            // The tag is cleared first, so a tag from an earlier response is never reused when
            // this one has none.
            if (!noNeedAds) {
                if (response.getAds() != null && !TextUtils.isEmpty(response.getAds().getTag())) {
                    selectedAdsTag = response.getAds().getTag();
                }
            }

            if (!TextUtils.isEmpty(response.getPlayUrl())) {
                // For section "todaysfavorite", id "42" and title "News", this gives
                // "android/home/play/todaysfavorite/42/News".
                String contentTitle = "android/home/play/" + selectedSection + "/" + selectedId + "/" + selectedTitle;
                VideoPlayerActivity.start(getContext(), selectedTitle, response.getPlayUrl(), noNeedAds, selectedAdsTag, contentTitle);
            } else {
                // An empty play URL is treated as an invalid response and only shows a toast.
                Util.showToast(getContext(), getString(R.string.error_response_invalid));
            }
        }
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {
        dismissProgressDialog();
        Util.showToast(getContext(), message);
        LoginActivity.start(getContext());
    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String message) {
        dismissProgressDialog();
        Util.showToast(getContext(), message);
    }

    @Override
    public void onPostGetUrlStreamFailed(String message) {
        dismissProgressDialog();
        Util.showToast(getContext(), message);
    }

    /**
     * Builds and sends the stream URL request. The flag picks "25" when true and "23" when false;
     * the one caller in this file passes true. The callback is one of the four onPostGetUrlStream
     * methods.
     */
    private void getPlayAuthUrl(String vId, boolean isFromFavorite) {
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setContext(getContext());
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
        }
        if (isFromFavorite) {
            postGetUrlStreamRequest.setStreamType("25");
        } else {
            postGetUrlStreamRequest.setStreamType("23");
        }
        // Comes from the field, so callers must set selectedContentType before calling.
        postGetUrlStreamRequest.setContentType(this.selectedContentType);
        postGetUrlStreamRequest.setVideoId(String.valueOf(vId));
        // The access token is read fresh from UserPreference on each request.
        postGetUrlStreamRequest.setToken(new UserPreference(getContext()).getAccessToken());
        postGetUrlStreamRequest.setIndihomeSessId(indihomePreference.getIndihomeSessionId());
        // Passing this as callback lets a cancelled dialog cancel the request through
        // onProgressDialogCancelled.
        showProgressDialog("Authenticate", this);
        postGetUrlStreamRequest.callApi();
    }

    @Override
    public void onYoutubeItemClick(Event happeningVideo) {
        selectedContentType = "youtube";
        selectedTitle = happeningVideo.geteName();
        selectedSection = "happening";
        selectedId = happeningVideo.geteId();
        noNeedAds = true;

        trackScreenView(AnalyticProvider.getData("home_happening", happeningVideo.geteId()));

        // The detail screen also gets every happening item in the row.
        YoutubeDetailActivity.start(getContext(), happeningVideo, happeningVideoAdapter.getListVideo());
    }

    @Override
    public void onItemMostViewClicked(String idVideo) {
        trackScreenView(AnalyticProvider.getData("home_mostview", idVideo));
    }

    @Override
    public void onProgressDialogCancelled() {
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }

    @Override
    public void onGetWorldcupCategorySuccess(ArrayList<WorldcupVideoCategory> listCategory) {
        if (isAdded()) {
            frameWorldcup.setVisibility(View.VISIBLE);
            WorldcupCategoryFragment worldcupCategoryFragment = WorldcupCategoryFragment.newInstance(listCategory);
            // replace drops any earlier category fragment in the frame. commitAllowingStateLoss
            // lets the commit go through even if the response arrives after the state was saved,
            // at the cost of losing it on restore.
            getChildFragmentManager().beginTransaction().replace(R.id.frame_worldcup, worldcupCategoryFragment,
                    WorldcupCategoryFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onGetWorldcupCategoryFailed(String message) {
        Log.d("UseeTV", message);
    }
}
