/*
 * Shows one newly released Video taken from the fragment arguments. newInstance parcels the item,
 * onCreateView inflates the page and binds poster and title, then onActivityCreated, which comes
 * after onCreateView, unparcels it, fills the views and attaches the tap listener. The listener
 * reads the same stored item.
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
 * One new-release page (NewReleasedMoviePagerAdapter): poster and title; tapping the poster opens
 * the video's detail, as NewReleasedMovieVideoAdapter's rows do.
 */
public class NewReleasedMovieFragment extends BaseFragment implements View.OnClickListener {
    public static final String EXTRA_ITEM = "extra_item";

    @BindView(R.id.img_new_released_movie)
    ImageView imgNewReleasedMovie;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Video item;

    public static NewReleasedMovieFragment newInstance(Video item) {
        NewReleasedMovieFragment fragment = new NewReleasedMovieFragment();
        Bundle bundle = new Bundle();
        // The arguments outlive a system recreation of the fragment, so the item comes back with
        // it.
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
        // Read only now, once onCreateView has bound the views this fills.
        item = getArguments().getParcelable(EXTRA_ITEM);
        loadImage(getActivity(), item.getPosterImage(), imgNewReleasedMovie);
        tvTitle.setText(item.getTitle());
        imgNewReleasedMovie.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The Video id is text and is parsed to an int: "7" opens detail 7, while text that is not
        // a whole number throws NumberFormatException.
        DetailMovieActivity.start(getContext(), Integer.parseInt(item.getId()));
    }
}
