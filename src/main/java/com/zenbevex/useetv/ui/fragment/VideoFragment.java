/*
 * Loads the list of video categories and shows one pager page per category with a linked tab
 * strip. getVideo puts the MultiStateView into its loading state, hides the app bar and pager,
 * then starts the category request. The success callback reveals them, builds a VideoPagerAdapter
 * on the child fragment manager from the returned categories and connects the tabs. Failure
 * switches to the error view, whose retry button calls getVideo again, and an expired token sends
 * the user back to the splash screen.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.adapter.VideoPagerAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.request.GetVideoCategoryRequest;
import com.zenbevex.useetvapi.response.VideoCategoryResponse;

import java.util.HashMap;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class VideoFragment extends BaseFragment implements
        GetVideoCategoryRequest.OnGetVideoCategoryRequestListener,
        View.OnClickListener {

    /**
     * Created on the first getVideo call and reused, with this fragment as its listener, for every
     * retry.
     */
    private GetVideoCategoryRequest getVideoCategoryRequest;

    @BindView(R.id.tabs_video) TabLayout tabLayout;
    @BindView(R.id.viewpager_video) ViewPager viewPager;
    @BindView(R.id.multiStateView) MultiStateView multiStateView;
    @BindView(R.id.app_bar) AppBarLayout appBar;
    private VideoPagerAdapter videoPagerAdapter;

    public VideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, view);
        // The retry button belongs to the error-state view; hooking it here lets onClick restart
        // the fetch.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry)
                .setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("VideoPage");
        getVideo();
    }

    private void getVideo() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // App bar and pager stay hidden until a success reply; a failure leaves them hidden behind
        // the error view.
        appBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        if (getVideoCategoryRequest == null) {
            getVideoCategoryRequest = new GetVideoCategoryRequest();
            getVideoCategoryRequest.setContext(getContext());
            getVideoCategoryRequest.setOnGetVideoCategoryRequestListener(this);
        }
        getVideoCategoryRequest.callApi();
    }

    @Override
    public void onGetVideoCategorySuccess(VideoCategoryResponse videoCategoryResponse) {
        // A reply that arrives after the fragment has left has no views or child fragments to fill.
        if (!isAdded()) {
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        appBar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);


        // A new adapter is built on each success; the child fragment manager ties the page
        // fragments to this fragment's lifecycle.
        videoPagerAdapter = new VideoPagerAdapter(getChildFragmentManager());
        videoPagerAdapter.setListCategory(videoCategoryResponse.getListCategory());
        viewPager.setAdapter(videoPagerAdapter);
        changeTabsFont(tabLayout);
        // setupWithViewPager creates one tab per adapter page from its page titles, so the adapter
        // must be set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onGetVideoCategoryFailed(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        showErrorRequestMessage(multiStateView, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry:
                getVideo();
                break;
        }
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> responses) {

    }

    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        // Restarts at the splash screen and closes the host activity.
        SplashscreenActivity.start(getContext());
        getActivity().finish();

    }
}
