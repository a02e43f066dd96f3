/*
 * Lists DetilVideo entries as rows with a poster, title and package name, and opens
 * DetailMovieActivity for a tapped poster. The caller sets the list, and both binding and clicks
 * read it by position, so it must be set before the adapter is used. Each poster path is appended
 * to a fixed image host and loaded by Glide. The portrait default is shown while loading and on
 * failure.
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
import com.zenbevex.useetvapi.model.DetilVideo;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    private ArrayList<DetilVideo> listVideo;
    private Activity activity;

    public VideoAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<DetilVideo> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<DetilVideo> listVideo) {
        this.listVideo = listVideo;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        // Every view is overwritten on each bind because RecyclerView reuses holders across
        // positions.
        loadImage(activity, getListVideo().get(position).getBigImg2(),holder.imgVideo);
        holder.tvVideoTitle.setText(getListVideo().get(position).getTitle());
        holder.tvVideoPackage.setText(getListVideo().get(position).getPackageName());

        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // The id is read at click time from the current list, at the position the listener
                // passes back.
                DetailMovieActivity.start(activity, getListVideo().get(position).getId());
            }
        }));
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setListVideo has not run yet.
        return getListVideo().size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_video_package)
        TextView tvVideoPackage;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void loadImage(Context context, String imgUrl, ImageView imageView) {
        // imgUrl is appended to the fixed host prefix with no check. A null path becomes the text
        // null after the prefix.
        Glide.with(context)
                .load("https://images.streaming.example/" + imgUrl)
                .placeholder(R.drawable.default_image_portrait)
                .error(R.drawable.default_image_portrait)
                .into(imageView);
    }
}
