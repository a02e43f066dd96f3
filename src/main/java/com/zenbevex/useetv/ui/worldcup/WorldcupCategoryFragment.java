/*
 * Shows the World Cup categories as a horizontal strip of banners, with a more button that opens
 * the full list screen. newInstance stores the category list in the fragment arguments, and
 * onCreateView inflates and binds the views. onActivityCreated sets up the adapter in banner mode,
 * copies the argument list into it and wires up the more button. onDestroyView releases the
 * bindings. Taps on a banner arrive at onWorldcupCategoryClicked and open that category's videos.
 */
package com.zenbevex.useetv.ui.worldcup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.worldcup.WorldcupVideoCategory;

import java.util.ArrayList;

/**
 * Hien thi danh sach cac danh muc The Thao World Cup
 */
public class WorldcupCategoryFragment extends BaseFragment implements WorldcupCategoryAdapter.OnWorldcupCategoryListener {
    @BindView(R.id.img_more_worldcup)
    ImageView imgMoreWorldcup;
    @BindView(R.id.rv_world_cup)
    RecyclerView rvWorldCup;
    @BindView(R.id.ln_worldcup)
    LinearLayout lnWorldcup;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;
    private WorldcupCategoryAdapter categoryAdapter;
    public static final String KEY_WORLD_CUP_CATEGORIES = "key_world_cup_categories";
    /**
     * Kept after being read from the arguments, so the more button can pass the same list to
     * ListWorldcupCategoryActivity.
     */
    private ArrayList<WorldcupVideoCategory> categories;

    public static WorldcupCategoryFragment newInstance(ArrayList<WorldcupVideoCategory> categories) {
        Bundle bundle = new Bundle();
        // Fragment arguments are kept when the fragment is re-created, unlike constructor
        // parameters, so onActivityCreated reads the list back from here.
        bundle.putParcelableArrayList(KEY_WORLD_CUP_CATEGORIES, categories);
        WorldcupCategoryFragment worldcupCategoryFragment = new WorldcupCategoryFragment();
        worldcupCategoryFragment.setArguments(bundle);
        return worldcupCategoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worldcup_category, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("android/home/worldcup2018");
        trackUseeTv92ScreenView("android/home/worldcup2018");

        rvWorldCup.setHasFixedSize(true);
        rvWorldCup.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        categoryAdapter = new WorldcupCategoryAdapter(getActivity());
        // The adapter gets its own empty list and the categories are added to it below, so the
        // adapter does not hold the argument list itself.
        categoryAdapter.setListVideo(new ArrayList<WorldcupVideoCategory>());
        categoryAdapter.setOnWorldcupCategoryListener(this);
        // 2 = banner layout
        categoryAdapter.setViewType(WorldcupCategoryViewType.HORIZONTAL_LIST);
        rvWorldCup.setAdapter(categoryAdapter);
        categories = getArguments().getParcelableArrayList(KEY_WORLD_CUP_CATEGORIES);

        categoryAdapter.getListVideo().addAll(categories);
        // Needed because the items were added straight into the adapter's list, without going
        // through any adapter notification.
        categoryAdapter.notifyDataSetChanged();

        imgMoreWorldcup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListWorldcupCategoryActivity.start(getContext(), categories);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onWorldcupCategoryClicked(WorldcupVideoCategory category) {
        WorldcupCategoryVideosActivity.start(getContext(), category);
    }
}
