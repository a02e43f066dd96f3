/*
 * Presents Event items as banner rows with a poster and a name, and hands the whole tapped Event
 * to an OnYoutubeItemCallback set by the caller. The caller must set both the event list and the
 * callback first: getItemCount and binding read the list, and a poster tap calls the callback
 * without a null check. Posters load with Glide directly from the Event's poster value, with the
 * landscape default shown while loading.
 */
package com.zenbevex.useetv.ui.adapter;

import android.app.Activity;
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

public class  YoutubeAdapter extends RecyclerView.Adapter<YoutubeAdapter.YoutubeVideoViewHolder> {
    private ArrayList<Event> listVideo;
    private Activity activity;
    private OnYoutubeItemCallback callback;

    public interface OnYoutubeItemCallback{
        /**
         * Receives the same Event object that is held in the adapter's list.
         */
        void onYoutubeItemClick(Event detilVideo);
    }

    public OnYoutubeItemCallback getCallback() {
        return callback;
    }

    public void setCallback(OnYoutubeItemCallback callback) {
        this.callback = callback;
    }

    public YoutubeAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<Event> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<Event> listVideo) {
        this.listVideo = listVideo;
    }

    @Override
    public YoutubeVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtube, parent, false);
        return new YoutubeVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YoutubeVideoViewHolder holder, final int position) {
        // The poster value is used as is, with no host prefix, and no error image is set.
        Glide.with(activity).load(getListVideo().get(position).getePosterImage()).placeholder(R.drawable.default_image_landscape).into(holder.imgVideo);
        holder.tvVideoTitle.setText(getListVideo().get(position).geteName());

        holder.imgVideo.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // The position the listener hands back is looked up again here, so the Event sent
                // matches the list at click time.
                getCallback().onYoutubeItemClick(getListVideo().get(position));
            }
        }));
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setListVideo has not been called.
        return getListVideo().size();
    }

    public static class YoutubeVideoViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_banner)
        ImageView imgVideo;
        @BindView(R.id.tv_banner_title)
        TextView tvVideoTitle;

        public YoutubeVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
