/*
 * Shows one Video handed in through the fragment arguments. newInstance parcels the item;
 * onCreateView inflates the page and binds its views; onActivityCreated, which the fragment
 * lifecycle runs after onCreateView, unparcels the item and fills those views. The click handler
 * reads the same stored item, and it is only attached once that item is set.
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

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.Video;

/**
 * One most-viewed page (MostViewedPagerAdapter): poster and title; tapping the poster opens the
 * video's detail, as MostViewedVideoAdapter's rows do.
 */
public class MostViewedFragment extends BaseFragment implements View.OnClickListener {
    public static final String EXTRA_ITEM = "extra_item";

    @BindView(R.id.img_most_viewed_movie)
    ImageView imgMostViewedMovie;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Video item;

    public static MostViewedFragment newInstance(Video item) {
        MostViewedFragment fragment = new MostViewedFragment();
        Bundle bundle = new Bundle();
        // Arguments are restored when the system recreates the fragment, so the page keeps its
        // item, unlike a constructor field.
        bundle.putParcelable(EXTRA_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_most_viewed, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here, after onCreateView, so the bound poster and title already exist.
        item = getArguments().getParcelable(EXTRA_ITEM);
        loadImage(getActivity(), item.getPosterImage(), imgMostViewedMovie);
        tvTitle.setText(item.getTitle());
        imgMostViewedMovie.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The Video id arrives as text and is parsed, so "42" opens detail 42; text that is not a
        // whole number throws NumberFormatException.
        DetailMovieActivity.start(getContext(), Integer.parseInt(item.getId()));
    }
}
