/*
 * Shows most viewed videos as items with a poster and a title in a RecyclerView. Binding loads the
 * poster through Glide and sets the title. A tap on the image first reports the video id to the
 * registered callback and then opens the movie detail screen for that id. Both the video list and
 * the callback must be set before items are bound and tapped.
 */
package com.zenbevex.useetv.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.Video;

import java.util.ArrayList;

public class MostViewedVideoAdapter extends RecyclerView.Adapter<MostViewedVideoAdapter.MostViewedVideoHolder> {

    private OnItemMostViewedClickCallback callback;
    private Activity activity;
    private ArrayList<Video> listVideo;

    public OnItemMostViewedClickCallback getCallback() {
        return callback;
    }

    public void setCallback(OnItemMostViewedClickCallback callback) {
        this.callback = callback;
    }

    public ArrayList<Video> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<Video> listVideo) {
        this.listVideo = listVideo;
    }

    public MostViewedVideoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public MostViewedVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_most_viewed, parent, false);
        return new MostViewedVideoHolder(v);
    }

    @Override
    public void onBindViewHolder(MostViewedVideoHolder holder, final int position) {
        loadImage(activity, getListVideo().get(position).getPosterImage(), holder.imgVideo);
        holder.tvVideoTitle.setText(getListVideo().get(position).getTitle());
        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // getCallback is used with no null check, so a callback must be registered before
                // any tap. The id is held as a string and parsed to an int for the detail screen,
                // so it must be a decimal integer such as "123"; otherwise parseInt throws
                // NumberFormatException.
                getCallback().onItemMostViewClicked(getListVideo().get(position).getId());
                DetailMovieActivity.start(activity, Integer.parseInt(getListVideo().get(position).getId()));
            }
        }));
    }

    @Override
    public int getItemCount() {
        return getListVideo().size();
    }

    public static class MostViewedVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_most_viewed_movie) ImageView imgVideo;
        @BindView(R.id.tv_title)TextView tvVideoTitle;

        public MostViewedVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemMostViewedClickCallback{
        void onItemMostViewClicked(String idVideo);
    }

    /**
     * Prepends the fixed image host to the poster path. The portrait default drawable is both
     * placeholder and error image, and no disk cache strategy is set here.
     */
    public void loadImage(Context context, String urlString, ImageView imgView){
        Glide.with(context)
                .load("https://images.tvstream.example/"+urlString)
                .placeholder(R.drawable.default_image_portrait)
                .error(R.drawable.default_image_portrait)
                .into(imgView);
    }
}
