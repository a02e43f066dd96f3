/*
 * Lists the categories of one menu entry fetched from the menu API. onCreateView binds the views
 * and wires the retry button of the error view. onActivityCreated creates an empty list and an
 * adapter that share it, then starts the request. getMenuList switches to the loading state and
 * reuses a single request object. On success, the categories of the menu item at index 3 are
 * copied into the shared list and the adapter is refreshed. On failure, the error state is shown
 * and its retry button calls getMenuList again; an expired token sends the user to
 * SplashscreenActivity.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.adapter.MenuCategoryAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.MenuItem;
import com.zenbevex.useetvapi.model.VodCategory;
import com.zenbevex.useetvapi.model.VodItem;
import com.zenbevex.useetvapi.request.GetMenuListRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class KaraokeFragment extends BaseFragment implements GetMenuListRequest.OnGetMenuListRequestListener, View.OnClickListener {
    @BindView(R.id.rv_menu_item)
    RecyclerView rvMenuItem;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Created on first load and reused by retries, so context and listener are set only once.
     */
    private GetMenuListRequest getMenuListRequest;

    private MenuCategoryAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows added here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<VodCategory> listMenu;

    public KaraokeFragment() {
    }

    /**
     * Marker stored as the big image of placeholder items given to categories that have no videos.
     */
    public static final String DEFAULT_CATEGORY = "DEFAULT";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_menu_category, container, false);
        ButterKnife.bind(this, root);
        rvMenuItem.setHasFixedSize(true);
        rvMenuItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvMenuItem.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The retry button is inside the MultiStateView's error layout, so it is looked up there.
        View errorView = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        errorView.findViewById(R.id.retry).setOnClickListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/karaoke");

        listMenu = new ArrayList<>();

        adapter = new MenuCategoryAdapter(getActivity());
        adapter.setListMenu(listMenu);
        rvMenuItem.setAdapter(adapter);
        getMenuList();
    }

    private void getMenuList() {
        // Hides the list while loading; only the success callback shows it again.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        rvMenuItem.setVisibility(View.GONE);

        if (getMenuListRequest == null) {
            getMenuListRequest = new GetMenuListRequest();
            getMenuListRequest.setContext(getActivity());
            getMenuListRequest.setOnGetMenuListRequestListener(this);
        }
        getMenuListRequest.callApi();
    }

    @Override
    public void onGetMenuListSuccess(ArrayList<MenuItem> listMenuItem) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        rvMenuItem.setVisibility(View.VISIBLE);

        // One placeholder instance is shared by every empty category in this response.
        VodItem vodItem = new VodItem();
        vodItem.setBigImage1(DEFAULT_CATEGORY);
        //KARAOKE CATEGORY
        for(int i=0; i<listMenuItem.get(3).getListCategory().size(); i++){
            if(listMenuItem.get(3).getListCategory().get(i).getListVod().size()==0)
                listMenuItem.get(3).getListCategory().get(i).getListVod().add(vodItem);

            listMenu.add(listMenuItem.get(3).getListCategory().get(i));
        }

        // Passes the same list again; notifyDataSetChanged then redraws every row.
        adapter.setListMenu(listMenu);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMenuListFailed(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        rvMenuItem.setVisibility(View.GONE);
    }

    /**
     * Parameter errors are ignored here and leave the view in the loading state.
     */
    @Override
    public void onParamsInvalid(HashMap<String, String> inputErrors) {
    }

    @Override
    public void onClick(View v) {
        // Only the retry button is routed here.
        if (v.getId() == R.id.retry) {
            getMenuList();
        }
    }

    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        // Restarts from the splash screen, then closes this host activity.
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }
}
