/*
 * Shows a two-column grid of videos for one category and uses a MultiStateView to switch between
 * loading, content, error and empty. newInstance puts the category code and parent category in the
 * arguments. onCreateView binds the views and wires the retry button. onActivityCreated reads the
 * arguments, builds the list, adapter and grid, and starts the first fetch. Request callbacks set
 * the view state and append results to the list that the adapter shares, and retry runs the same
 * fetch again.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.adapter.VideoAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.DetilVideo;
import com.zenbevex.useetvapi.request.GetVideoByCategoryRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class AllVideoFragment extends BaseFragment implements GetVideoByCategoryRequest.OnGetVideoByCategoryRequest, View.OnClickListener {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Argument keys written by newInstance and read back in onActivityCreated.
     */
    public static final String EXTRA_CATEGORY_CODE = "extra_category_code";
    public static final String EXTRA_PARENT_CATEGORY = "extra_parent_category";
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private VideoAdapter adapter;
    private String categoryCode,
            parentCategory;
    private GetVideoByCategoryRequest getVideoByCategoryRequest;
    /**
     * The same list object is handed to the adapter, so appending to it and notifying the adapter
     * is enough to update the grid.
     */
    private ArrayList<DetilVideo> list;

    public static AllVideoFragment newInstance(String categoryCode, String parentCategory) {
        Bundle bundle = new Bundle();
        bundle.putString(AllVideoFragment.EXTRA_CATEGORY_CODE, categoryCode);
        bundle.putString(AllVideoFragment.EXTRA_PARENT_CATEGORY, parentCategory);
        AllVideoFragment fragment = new AllVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_video, container, false);
        ButterKnife.bind(this, view);

        // The retry button lives inside the error-state layout, so it is looked up there. That
        // layout must contain R.id.retry, or setOnClickListener fails on null.
        View retry = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry);
        retry.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        categoryCode = getArguments().getString(EXTRA_CATEGORY_CODE);
        parentCategory = getArguments().getString(EXTRA_PARENT_CATEGORY);
        // With category code "news" and parent category "tv", the screen name becomes
        // "video/news/tv".
        trackScreenView("video/" + categoryCode + "/" + parentCategory);

        list = new ArrayList<>();
        adapter = new VideoAdapter(getActivity());
        adapter.setListVideo(list);
        // A grid of two columns, divided both horizontally and vertically by the two decorations
        // below.
        rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvVideo.setHasFixedSize(true);
        rvVideo.setAdapter(adapter);
        rvVideo.addItemDecoration(new DividerItemDecoration(rvVideo.getContext(), DividerItemDecoration.HORIZONTAL));
        rvVideo.addItemDecoration(new DividerItemDecoration(rvVideo.getContext(), DividerItemDecoration.VERTICAL));
        getVideoCategory();
    }

    /**
     * Shows the loading state and hides the grid before each call. The request object is built and
     * configured only once, so a retry reuses the same listener and category code. Results come
     * back through the callbacks below.
     */
    private void getVideoCategory() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        rvVideo.setVisibility(View.GONE);
        if (getVideoByCategoryRequest == null) {
            getVideoByCategoryRequest = new GetVideoByCategoryRequest();
            getVideoByCategoryRequest.setContext(getContext());
            getVideoByCategoryRequest.setOnGetVideoByCategoryRequest(this);
            getVideoByCategoryRequest.setCategoryCode(categoryCode);
        }

        getVideoByCategoryRequest.callApi();
    }

    @Override
    public void onGetVideoByCategorySuccess(ArrayList<DetilVideo> listVideo) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        rvVideo.setVisibility(View.VISIBLE);
        this.list.addAll(listVideo);
        adapter.setListVideo(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetVideoByCategoryFailed(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        showErrorRequestMessage(multiStateView, message);
    }

    @Override
    public void onGetVideoByCategoryEmpty(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        showEmptyErrorMessage(multiStateView, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry:
                getVideoCategory();
                break;
        }
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> invalidParams) {

    }

    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        // Restarts at the splash screen and finishes the host activity so it is no longer on the
        // back stack.
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }
}
