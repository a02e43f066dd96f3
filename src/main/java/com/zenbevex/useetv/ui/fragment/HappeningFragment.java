/*
 * Displays one event as a banner image with its title and opens the event's detail screen when the
 * banner is tapped. newInstance stores the Event as a parcelable argument and onCreateView binds
 * the views. onActivityCreated then reads the event back, loads its thumbnail into the banner with
 * Glide and sets the title. onClick converts that same event field to an EventItem, so a click
 * relies on onActivityCreated having run.
 */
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

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailEventActivity;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.Event;
import com.zenbevex.useetvapi.model.EventItem;

public class HappeningFragment extends BaseFragment implements View.OnClickListener{

    /**
     * The argument key used both to store the event and to read it back; both sides must use this
     * same constant.
     */
    public static final String EXTRA_HAPPENING = "EXTRA_HAPPENING";

    @BindView(R.id.img_banner) ImageView imgBanner;
    @BindView(R.id.tv_banner_title) TextView tvBannerTitle;

    private Event event;

    public static HappeningFragment newInstance(Event event){
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_HAPPENING, event);
        HappeningFragment fragment = new HappeningFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happening, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("HappeningPage");

        // Relies on the arguments that newInstance sets being present.
        event = getArguments().getParcelable(EXTRA_HAPPENING);
        // The placeholder drawable fills the banner until the thumbnail loads.
        Glide.with(getActivity()).load(event.geteThumbImage())
                .placeholder(R.drawable.default_image_landscape)
                .into(imgBanner);

        tvBannerTitle.setText(event.geteName());
        imgBanner.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_banner:
                EventItem eventItem = EventItem.getEventItem(event);
                DetailEventActivity.start(getActivity(), eventItem);
                break;
        }
    }
}
