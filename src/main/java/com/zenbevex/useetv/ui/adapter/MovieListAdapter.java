/*
 * Lists movies as items with a poster and a name. The activity supplies the context for image
 * loading and is used to start the movie detail screen, with the movie's id, when a poster is
 * tapped. The list must be set through setListVideo before the adapter is attached, because
 * getItemCount reads its size.
 */
package com.zenbevex.useetv.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.zenbevex.useetvapi.model.Movie;

import java.util.ArrayList;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieListVideoHolder> {

    private Activity activity;
    private ArrayList<Movie> listVideo;

    public ArrayList<Movie> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<Movie> listVideo) {
        this.listVideo = listVideo;
    }

    public MovieListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public MovieListVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_movie_item, parent, false);
        return new MovieListVideoHolder(v);
    }

    @Override
    public void onBindViewHolder(MovieListVideoHolder holder, final int position) {
        loadImage(activity, getListVideo().get(position).getPosterImg(),holder.imgVideo );
        holder.tvVideoTitle.setText(getListVideo().get(position).getName());

        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // The movie is looked up at click time by the received position, so the list must
                // still hold an item at that position when the tap happens.
                DetailMovieActivity.start(activity, getListVideo().get(position).getId());
            }
        }));
    }

    @Override
    public int getItemCount() {
        return getListVideo().size();
    }

    public static class MovieListVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_movie_poster) ImageView imgVideo;
        @BindView(R.id.tv_title)TextView tvVideoTitle;

        public MovieListVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends the poster path to the fixed image host. While the image loads, a solid color
     * drawable parsed from "#1A1A1A" is shown. No error drawable is given.
     */
    public void loadImage(Context context, String urlString, ImageView imgView){
        Glide.with(context)
                .load("https://images.tvstream.example/"+urlString)
                .placeholder(new ColorDrawable(Color.parseColor("#1A1A1A")))
                .into(imgView);
    }

}
