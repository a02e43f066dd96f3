/*
 * Shows one Movie passed in the fragment arguments. newInstance parcels it, onCreateView inflates
 * the page and binds the poster and title, and onActivityCreated, which follows onCreateView,
 * unparcels the movie and fills them. The tap listener, attached only after the item is stored,
 * reads that same item.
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
import com.zenbevex.useetvapi.model.Movie;

/**
 * One movie page (MoviePagerAdapter): poster and name; tapping the poster opens the movie's
 * detail.
 */
public class MovieItemFragment extends BaseFragment implements View.OnClickListener {
    public static final String EXTRA_ITEM = "extra_item";

    @BindView(R.id.img_movie_poster)
    ImageView imgMoviePoster;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Movie item;

    public static MovieItemFragment newInstance(Movie item) {
        MovieItemFragment fragment = new MovieItemFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the item is restored when the system recreates the fragment.
        bundle.putParcelable(EXTRA_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_item, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound poster and title are ready to fill.
        item = getArguments().getParcelable(EXTRA_ITEM);
        loadImage(getActivity(), item.getPosterImg(), imgMoviePoster);
        tvTitle.setText(item.getName());
        imgMoviePoster.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Movie's id is already an int, so no parsing is needed here, unlike the Video pages.
        DetailMovieActivity.start(getContext(), item.getId());
    }
}
