/*
 * Lists at most five Event items as banner rows with a poster and a title, and passes a tapped
 * event to an OnYoutubeItemCallback declared by YoutubeAdapter. The callback is set apart from the
 * constructor and is read only when a banner is tapped, so it must be set before the first tap.
 * The list must be set before the adapter is attached.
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
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.Event;

import java.util.ArrayList;

public class HappeningVideoAdapter extends RecyclerView.Adapter<HappeningVideoAdapter.HappeningVideoViewHolder> {
    private ArrayList<Event> listVideo;
    private Activity activity;
    /**
     * Receives the tapped Event and stays null until setCallback is called.
     */
    private YoutubeAdapter.OnYoutubeItemCallback callback;

    public YoutubeAdapter.OnYoutubeItemCallback getCallback() {
        return callback;
    }

    public void setCallback(YoutubeAdapter.OnYoutubeItemCallback callback) {
        this.callback = callback;
    }

    public HappeningVideoAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<Event> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<Event> listVideo) {
        this.listVideo = listVideo;
    }

    @Override
    public HappeningVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_happening, parent, false);

        return new HappeningVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HappeningVideoViewHolder holder, int position) {
        // The event's poster value is loaded as given, with fitCenter scaling the whole image
        // inside the view and a landscape placeholder shown until it arrives.
        Glide.with(activity)
                .load(getListVideo().get(position).getePosterImage())
                .fitCenter()
                .placeholder(R.drawable.default_image_landscape)
                .into(holder.imgVideo);
        holder.tvVideoTitle.setText(getListVideo().get(position).geteName());

        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // The position captured at bind time picks the event from the current list.
                getCallback().onYoutubeItemClick(getListVideo().get(position));
            }

        }));
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: seven events give 5 rows and three give 3, so events past
        // the fifth are never bound.
        return getListVideo().size() <= 5 ? getListVideo().size() : 5;
    }

    public static class HappeningVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_banner)
        ImageView imgVideo;

        @BindView(R.id.tv_banner_title)
        TextView tvVideoTitle;

        public HappeningVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void loadImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load("https://images.tvportal.example/" + imageUrl)
                .placeholder(R.drawable.default_image_portrait)
                .error(R.drawable.default_image_portrait)
                .into(imageView);
    }
}
