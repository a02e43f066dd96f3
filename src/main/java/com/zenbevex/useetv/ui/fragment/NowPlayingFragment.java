package com.zenbevex.useetv.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.TvChannel;
import com.zenbevex.useetvapi.model.TvSchedule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The channel's logo, name and description, and the programme on now. That programme is the "now"
 * row TvScheduleFragment (the sibling tab) posts on the EventBus after loading today's schedule.
 */
public class NowPlayingFragment extends BaseFragment {
    public static final String EXTRA_TV_CHANNEL = "extra_tv_channel";

    @BindView(R.id.img_channel_logo)
    ImageView imgChannelLogo;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    @BindView(R.id.tv_channel_description)
    TextView tvChannelDescription;
    @BindView(R.id.tv_program_title)
    TextView tvProgramTitle;
    @BindView(R.id.tv_program_time)
    TextView tvProgramTime;

    public static NowPlayingFragment newInstance(TvChannel tvChannel) {
        NowPlayingFragment fragment = new NowPlayingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_TV_CHANNEL, tvChannel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_now_playing, container, false);
        ButterKnife.bind(this, view);
        // Paired with onDestroyView, so an event only reaches bound views.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TvChannel tvChannel = getArguments().getParcelable(EXTRA_TV_CHANNEL);
        trackScreenView("android/tv/livetv/detail/channel/nowplaying/" + tvChannel.getTvCode() + "/" + tvChannel.getTvName());
        loadImage(getActivity(), tvChannel.getBigLogo2(), imgChannelLogo);
        tvChannelName.setText(tvChannel.getTvName());
        tvChannelDescription.setText(tvChannel.getTvDescription());
    }

    @Subscribe
    public void onNowPlaying(TvSchedule tvSchedule) {
        tvProgramTitle.setText(tvSchedule.getAcara());
        // Times are "date time"; the part after the first space is shown, as in the schedule list.
        tvProgramTime.setText(tvSchedule.getStartTime().split(" ")[1] + " - " + tvSchedule.getEndTime().split(" ")[1]);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
