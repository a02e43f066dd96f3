/*
 * Shows one video's poster and title from the fragment arguments and opens DetailVideoActivity for
 * that video when the poster is tapped. newInstance stores the video under EXTRA_MOVIE,
 * onActivityCreated reads it back after onCreateView has bound the views, and onClick uses the
 * stored field.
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
import com.zenbevex.useetv.ui.DetailVideoActivity;
import com.zenbevex.useetv.ui.base.BaseFragment;
import com.zenbevex.useetvapi.model.Video;

public class TrailerVideoFragment extends BaseFragment implements View.OnClickListener {
    public static final String EXTRA_MOVIE = "extra_movie";

    @BindView(R.id.img_trailer_video)
    ImageView imgTrailerVideo;
    @BindView(R.id.tv_title_trailervideo)
    TextView tvTitle;

    private Video video = null;

    /**
     * The arguments are the only source of the video, so creating the fragment any other way
     * leaves getArguments() null in onActivityCreated.
     */
    public static final TrailerVideoFragment newInstance(Video video){
        TrailerVideoFragment fragment = new TrailerVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_MOVIE, video);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trailer_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView("TrailerPage");

        video = getArguments().getParcelable(EXTRA_MOVIE);
        loadImage(getActivity(), video.getPosterImage(), imgTrailerVideo);
        tvTitle.setText(video.getTitle());
        // Attached after video is read, so a tap never sees the initial null.
        imgTrailerVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_trailer_video) {
            DetailVideoActivity.start(getContext(), video);
        }
    }
}
