/*
 * Shows live events in a two-column grid fetched from the livestreaming API. onActivityCreated
 * builds the grid and an empty list shared with EventAdapter, then starts the fetch.
 * getLiveStreaming puts the view in the loading state and reuses one lazily created request.
 * Success appends the response's events to the shared list and shows the grid. Failure and empty
 * results both use the error state but fill it with different messages through BaseFragment
 * helpers. The error view's retry button restarts the fetch, and an expired token returns to
 * SplashscreenActivity.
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
import com.zenbevex.useetvapi.request.GetLivestreamingRequest;
import com.zenbevex.useetvapi.response.EventResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveEventFragment extends BaseFragment implements
        GetLivestreamingRequest.OnGetLivestreamingRequestListener, View.OnClickListener {

    @BindView(R.id.lv_live_events)
    RecyclerView lvLiveEvents;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private GetLivestreamingRequest getLivestreamingRequest;
    private ArrayList<EventItem> listEvent;
    private EventAdapter eventAdapter;

    public static LiveEventFragment newInstance(String param1, String param2) {
        LiveEventFragment fragment = new LiveEventFragment();
        return fragment;
    }

    public LiveEventFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_live_event, container, false);
        ButterKnife.bind(this, root);

        // The retry button lives in the MultiStateView's error layout, so it is found there.
        View errorView = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        errorView.findViewById(R.id.retry).setOnClickListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/event/live");

        listEvent = new ArrayList<>();
        // Two cells per row.
        lvLiveEvents.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        lvLiveEvents.setHasFixedSize(true);
        // Dividers in both directions separate the cells horizontally and vertically.
        lvLiveEvents.addItemDecoration(new DividerItemDecoration(lvLiveEvents.getContext(),
                DividerItemDecoration.HORIZONTAL));
        lvLiveEvents.addItemDecoration(new DividerItemDecoration(lvLiveEvents.getContext(),
                DividerItemDecoration.VERTICAL));
        eventAdapter = new EventAdapter(getActivity());
        // The adapter gets the same list instance that the success callback fills.
        eventAdapter.setListEvent(listEvent);
        lvLiveEvents.setAdapter(eventAdapter);

        getLiveStreaming();
    }

    /**
     * Shows the loading state and hides the grid until a callback decides what to show.
     */
    private void getLiveStreaming() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        lvLiveEvents.setVisibility(View.GONE);

        // Built once and reused on retry, so context and listener are set a single time.
        if (getLivestreamingRequest == null) {
            getLivestreamingRequest = new GetLivestreamingRequest();
            getLivestreamingRequest.setContext(getContext());
            getLivestreamingRequest.setOnGetLivestreamingRequestListener(this);
        }
        getLivestreamingRequest.callApi();
    }

    @Override
    public void onGetLivestreamingSuccess(EventResponse eventResponse) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        lvLiveEvents.setVisibility(View.VISIBLE);

        // Events are appended to what the list already holds; e.g. an empty list plus 6 returned
        // events gives 6 cells in three rows of two.
        listEvent.addAll(eventResponse.getListEvent());
        eventAdapter.setListEvent(listEvent);
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetLivestreamingFailed(String errorMessage) {
        // The grid is hidden so only the error layout is visible.
        lvLiveEvents.setVisibility(View.GONE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // Puts the request's error message into the error layout.
        showErrorRequestMessage(multiStateView, errorMessage);
    }

    @Override
    public void onGetLivestreamingEmpty(String errorMessage) {
        lvLiveEvents.setVisibility(View.GONE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // Same error state as a failure, but with the empty-result message; the retry button in
        // that layout stays usable.
        showEmptyErrorMessage(multiStateView, errorMessage);
    }


    /**
     * Parameter errors are ignored and leave the loading state in place.
     */
    @Override
    public void onParamsInvalid(HashMap<String, String> inputErrors) {
    }

    @Override
    public void onClick(View v) {
        // Only the retry button triggers a refetch.
        if (v.getId() == R.id.retry) {
            getLiveStreaming();
        }
    }

    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        // Goes back to the splash screen and closes the current host activity.
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }
}
