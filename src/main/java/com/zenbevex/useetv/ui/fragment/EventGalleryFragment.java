/*
 * Shows a two-column grid of gallery events, using a MultiStateView to switch between loading,
 * content and error. onCreateView binds the views and wires the retry button in the error layout.
 * onActivityCreated builds the shared list, adapter and grid, then starts the first fetch. The
 * success callback appends the events to that list, the failure callback shows the error state
 * with retry, and an expired token returns the user to the splash screen.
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
import com.zenbevex.useetv.ui.adapter.EventAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.EventItem;
import com.zenbevex.useetvapi.request.GetGalleryEventRequest;
import com.zenbevex.useetvapi.response.EventResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class EventGalleryFragment extends BaseFragment implements GetGalleryEventRequest.OnGetGalleryEventRequestListener, View.OnClickListener {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.gv_event_gallery)
    RecyclerView gvEventGallery;
    private EventAdapter eventAdapter;
    private GetGalleryEventRequest getGalleryEventRequest;
    private ArrayList<EventItem> listEvent;

    /**
     * Both parameters are ignored and no arguments are set, so the fragment always loads the same
     * gallery.
     */
    public static EventGalleryFragment newInstance(String categoryCode, String parentCategory) {
        return new EventGalleryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_event_gallery, container, false);
        ButterKnife.bind(this, view);

        // Retry sits inside the error-state layout, so it has to be found through that state's
        // view.
        View retry = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry);
        retry.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/event/gallery");

        listEvent = new ArrayList<>();
        gvEventGallery.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gvEventGallery.setHasFixedSize(true);
        gvEventGallery.addItemDecoration(new DividerItemDecoration(gvEventGallery.getContext(), DividerItemDecoration.HORIZONTAL));
        gvEventGallery.addItemDecoration(new DividerItemDecoration(gvEventGallery.getContext(), DividerItemDecoration.VERTICAL));
        eventAdapter = new EventAdapter(getActivity());
        eventAdapter.setListEvent(listEvent);
        gvEventGallery.setAdapter(eventAdapter);
        getGalleryEvent();
    }

    /**
     * Shows loading and hides the grid on each call. The request and its listener are created only
     * on the first call, so later retries reuse them.
     */
    private void getGalleryEvent() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        gvEventGallery.setVisibility(View.GONE);
        if (getGalleryEventRequest == null) {
            getGalleryEventRequest = new GetGalleryEventRequest();
            getGalleryEventRequest.setContext(getContext());
            getGalleryEventRequest.setOnGetGalleryEventRequestListener(this);
        }

        getGalleryEventRequest.callApi();
    }

    @Override
    public void onGetGalleryEventSuccess(EventResponse eventResponse) {
        gvEventGallery.setVisibility(View.VISIBLE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The adapter holds this same list, so the appended events show up after
        // notifyDataSetChanged.
        this.listEvent.addAll(eventResponse.getListEvent());
        eventAdapter.setListEvent(listEvent);
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGalleryEventFailed(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // Hides the grid as well, so only the error view with its retry button stays visible.
        gvEventGallery.setVisibility(View.GONE);
        showErrorRequestMessage(multiStateView, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry:
                getGalleryEvent();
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
        // Starts the splash screen and finishes the host activity so it leaves the back stack.
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }
}
