/*
 * Shows TV channels as logo images and turns taps into callbacks. The owner sets the channel list
 * and a click callback. onCreateViewHolder inflates each item, and onBindViewHolder loads the
 * channel logo through Glide and attaches a click listener. The click handler checks the result
 * code in the channel's detail and then calls either onUnauthorized with a message or
 * onTvChannelClicked with the channel.
 */
package com.zenbevex.useetv.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.util.CustomOnItemClickListener;
import com.zenbevex.useetvapi.model.TvChannel;

import java.util.ArrayList;

public class LiveTvAdapter extends RecyclerView.Adapter<LiveTvAdapter.LiveTvViewHolder>{

    private Context context;
    /**
     * Must be set through setList before the adapter is attached, because getItemCount and binding
     * read it with no null check. The adapter keeps a reference to the caller's list, so later
     * changes to that list show here once the adapter is notified.
     */
    private ArrayList<TvChannel> list;

    private OnTvChannelClickedCallback onTvChannelClickedCallback;
    public ArrayList<TvChannel> getList() {
        return list;
    }

    public void setList(ArrayList<TvChannel> list) {
        this.list = list;
    }

    public LiveTvAdapter(Context context) {
        this.context = context;
    }

    public OnTvChannelClickedCallback getOnTvChannelClickedCallback() {
        return onTvChannelClickedCallback;
    }

    public void setOnTvChannelClickedCallback(OnTvChannelClickedCallback onTvChannelClickedCallback) {
        this.onTvChannelClickedCallback = onTvChannelClickedCallback;
    }

    @Override
    public LiveTvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_live_tv, parent, false);
        return new LiveTvViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LiveTvViewHolder holder, final int position) {

        // Loads the second big logo path of the channel at this position.
        loadImage(context, getList().get(position).getBigLogo2(), holder.imgTvChannel);
        holder.imgTvChannel.setOnClickListener(new CustomOnItemClickListener(position, new CustomOnItemClickListener.OnItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position) {
                // The list is read again at click time, so the channel used is whatever sits at
                // the received position when the tap happens. Code 306 sends a fixed string
                // resource as the message, code 302 passes the detail's own result message, and
                // any other code treats the channel as selectable. If no callback is set, the tap
                // does nothing.
                if (getList().get(position).getTvItemDetil().getResultCode() == 306 ){
                    if (getOnTvChannelClickedCallback() !=null){
                        getOnTvChannelClickedCallback().onUnauthorized(context.getString(R.string.error_indihome_priviledge_only));
                    }
                } else if (getList().get(position).getTvItemDetil().getResultCode() == 302 )
                {

                    if (getOnTvChannelClickedCallback() !=null){
                        getOnTvChannelClickedCallback().onUnauthorized(getList().get(position).getTvItemDetil().getResultMessage());
                    }

                } else {
                    if (getOnTvChannelClickedCallback() !=null){
                        getOnTvChannelClickedCallback().onTvChannelClicked(getList().get(position));
                    }
                }

            }
        }));
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }




    public static class LiveTvViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img_tv_channel) ImageView imgTvChannel;
        public LiveTvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Prepends the fixed image host to the relative path, so "logo.png" becomes the host prefix
     * followed by "logo.png". The same square default drawable serves as placeholder and error
     * image, and every cached variant is stored on disk.
     */
    public void loadImage(Context context,String urlString, ImageView imgView){
        Glide.with(context)
                .load("https://images.tvstream.example/"+urlString)
                .placeholder(R.drawable.default_image_square_199x)
                .error(R.drawable.default_image_square_199x)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgView);
    }

    /**
     * Implemented by the screen that owns the adapter. When a callback is set, exactly one of
     * these two methods fires per tap.
     */
    public interface OnTvChannelClickedCallback{
        void onTvChannelClicked(TvChannel tvChannel);
        void onUnauthorized(String message);
    }

}
