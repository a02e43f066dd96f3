/*
 * Binds package TV channels to logo cells. Each bound cell loads the channel's big image into its
 * ImageView with Glide. The list comes only from setPackageTvChannels and is read by index at bind
 * time. getItemCount is the only place that checks the list for null.
 */
package com.zenbevex.useetv.ui.premiumpackage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetvapi.model.purchase.PackageTvChannel;

import java.util.ArrayList;

/**
 * Logos of the channels in a package, shown in a grid. A package without a channel list shows
 * none.
 */
public class PremiumChannelsAdapter extends RecyclerView.Adapter<PremiumChannelsAdapter.ChannelViewHolder> {
    private ArrayList<PackageTvChannel> packageTvChannels;

    public void setPackageTvChannels(ArrayList<PackageTvChannel> packageTvChannels) {
        this.packageTvChannels = packageTvChannels;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_tv, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        // The channel's image path is appended to a fixed image base address. The square default
        // image shows while the load runs and stays when the load fails.
        Glide.with(holder.itemView.getContext())
                .load("https://images.cdn.example/" + packageTvChannels.get(position).getTvBigImage2())
                .placeholder(R.drawable.default_image_square_199x)
                .error(R.drawable.default_image_square_199x)
                .into(holder.imgTvChannel);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so onBindViewHolder is never reached with it; an empty
        // list behaves the same way.
        return packageTvChannels == null ? 0 : packageTvChannels.size();
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tv_channel)
        ImageView imgTvChannel;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
