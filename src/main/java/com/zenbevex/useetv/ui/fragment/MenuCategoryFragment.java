/*
 * Lists video-on-demand categories in a divided vertical RecyclerView behind a MultiStateView that
 * switches among loading, content and error. onActivityCreated gives the adapter an empty list and
 * starts the menu request; success fills that same list from the second menu entry, and failure
 * shows the error view whose retry button repeats the request. An expired token opens the splash
 * screen and finishes the host activity.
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

public class MenuCategoryFragment extends BaseFragment implements GetMenuListRequest.OnGetMenuListRequestListener, View.OnClickListener {
    /**
     * Placed in the image field of the placeholder item that empty categories receive.
     */
    public static final String DEFAULT_CATEGORY = "DEFAULT";

    @BindView(R.id.rv_menu_item)
    RecyclerView rvMenuItem;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private MenuCategoryAdapter adapter;
    private GetMenuListRequest getMenuListRequest;
    private ArrayList<VodCategory> listMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_category, container, false);
        ButterKnife.bind(this, view);
        rvMenuItem.setHasFixedSize(true);
        rvMenuItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvMenuItem.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/vod");
        listMenu = new ArrayList<>();
        adapter = new MenuCategoryAdapter(getActivity());
        adapter.setListMenu(listMenu);
        rvMenuItem.setAdapter(adapter);

        getMenuList();
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> paramsInvalid) {

    }

    /**
     * The request is built once with context and listener and reused by every retry.
     */
    private void getMenuList() {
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
        VodItem vodItem = new VodItem();
        vodItem.setBigImage1(DEFAULT_CATEGORY);
        // Only the entry at index 1 is read, so the reply needs at least two entries. Empty
        // categories get the one shared placeholder; for example categories with 3, 0 and 2 videos
        // become 3, 1 and 2, and all are appended.
        for (int i = 0; i < listMenuItem.get(1).getListCategory().size(); i++) {
            if (listMenuItem.get(1).getListCategory().get(i).getListVod().size() == 0) {
                listMenuItem.get(1).getListCategory().get(i).getListVod().add(vodItem);
            }
            listMenu.add(listMenuItem.get(1).getListCategory().get(i));
        }

        // This is the same list instance the adapter already holds, so the notify shows the
        // appended rows.
        adapter.setListMenu(listMenu);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMenuListFailed(String errorMessage) {
        // Only the error view with its retry button appears; the message itself is not shown.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        rvMenuItem.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.retry:
                getMenuList();
                break;

            default:
                break;
        }
    }

    @Override
    public void onTokenExpired() {
        // A reply that arrives after the fragment has left has no host to finish.
        if (!isAdded()) {
            return;
        }
        SplashscreenActivity.start(getContext());
        getActivity().finish();
    }
}
