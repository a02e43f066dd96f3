/*
 * Takes a TvChannel through the fragment arguments and, in onCreateView, inflates the sheet, hands
 * the channel to a PlayerBottomSheetsAdapter, puts that adapter on the pager and links the tabs to
 * it. The pages read the channel from the adapter rather than from this fragment's arguments.
 */
package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.PlayerBottomSheetsAdapter;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.TvChannel;

/**
 * The player's bottom sheet in TV mode: "Channel" and "Schedule" tabs for the channel playing.
 */
public class PlayerBottomSheestFragment extends BaseFragment {
    /**
     * Also the key PlayerTvScheduleFragment reads the channel under.
     */
    public static final String KEY_TV_CHANNEL = "tv_channel";

    @BindView(R.id.tab_bottom_sheets)
    TabLayout tabBottomSheets;
    @BindView(R.id.vp_bottom_sheets)
    ViewPager vpBottomSheets;

    public static PlayerBottomSheestFragment newInstance(TvChannel tvChannel) {
        PlayerBottomSheestFragment fragment = new PlayerBottomSheestFragment();
        Bundle bundle = new Bundle();
        // Parcelled into the arguments so a recreated sheet still has its channel.
        bundle.putParcelable(KEY_TV_CHANNEL, tvChannel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        // The child fragment manager owns the pages, since they live inside this fragment.
        PlayerBottomSheetsAdapter adapter = new PlayerBottomSheetsAdapter(getChildFragmentManager());
        // The channel goes in before setAdapter, so the first pages the pager builds already have
        // it.
        adapter.setTvChannel(getArguments().<TvChannel>getParcelable(KEY_TV_CHANNEL));
        vpBottomSheets.setAdapter(adapter);
        // Must follow setAdapter: the tabs are built from the adapter's pages and their titles.
        tabBottomSheets.setupWithViewPager(vpBottomSheets);
        return view;
    }
}
